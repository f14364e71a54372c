package util;

import android.graphics.Color;

public final class ColorHelper {

    /**
     * Returns the colour with its brightness (HSV value) multiplied by factor, capped at full
     * brightness; alpha is kept. The colour must be a string Color.parseColor accepts.
     */
    public static int adjustBrightness(String colour, double factor) {
        int color = Color.parseColor(colour);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = (float) Math.min(hsv[2] * factor, 1.0);
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
