// Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting), not the real library.
// Holds the one pie data set; value labels are not drawn, so their setters do nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(PercentFormatter formatter) {
    }

    public void setValueTextSize(float size) {
    }

    public void notifyDataChanged() {
    }
}
