// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), not the real library.
// No axis is drawn here; the setters do nothing.
package com.github.mikephil.charting.components;

public class YAxis {
    public enum AxisDependency { LEFT, RIGHT }

    public void setTextColor(int color) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }

    public void setDrawGridLines(boolean draw) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void setEnabled(boolean enabled) {
    }
}
