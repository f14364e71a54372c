// Stand-in for MPAndroidChart's PieEntry (com.github.mikephil.charting), not the real library.
// One pie slice: its value and label (the label is kept but not drawn).
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }
}
