// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting), not the real library.
// Keeps the points, the line colour and width; the other look-only setters do nothing here.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class LineDataSet {
    private List<Entry> entries;
    private final String label;
    private int color = Color.BLUE;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setValues(List<Entry> entries) {
        this.entries = entries;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void notifyDataSetChanged() {
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    public void setDrawCircles(boolean draw) {
    }

    public void setDrawValues(boolean draw) {
    }

    public void setFillAlpha(int alpha) {
    }

    /**
     * setDrawFilled, setFillColor and setFillAlpha do nothing here, while in MPAndroidChart they
     * fill and tint the area under the line.
     */
    public void setDrawFilled(boolean filled) {
    }

    public void setFillColor(int color) {
    }

    public void setHighLightColor(int color) {
    }
}
