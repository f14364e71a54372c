// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting), not the real library.
// No axis is drawn here; the setters do nothing.
package com.github.mikephil.charting.components;

public class XAxis {
    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }

    public void setDrawAxisLine(boolean draw) {
    }

    public void setDrawGridLines(boolean draw) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }
}
