// Stand-in for MPAndroidChart's PercentFormatter (com.github.mikephil.charting), not the real library.
// Value labels are not drawn here, so the format is only kept.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat format;

    public PercentFormatter(DecimalFormat format) {
        this.format = format;
    }
}
