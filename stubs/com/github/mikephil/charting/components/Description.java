// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), not the real library.
// The chart description is never drawn here; setEnabled does nothing.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
