// Stand-in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting), not the real library.
// A small pastel palette and a blue of this stand-in's own choosing.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {
            0xFFB5D98C, 0xFFF2C48D, 0xFF9CC3E6, 0xFFF29B9B, 0xFFD4B3E6
    };

    private ColorTemplate() {
    }

    public static int getHoloBlue() {
        return 0xFF3AA6DC;
    }
}
