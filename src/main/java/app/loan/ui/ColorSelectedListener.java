/*
 * Reacts to a theme color picked in the color picker. The chosen color becomes the body color, and
 * a brightness-adjusted version of it becomes the top menu color. Both are saved to the app's
 * private preferences before the activity applies them.
 */
package app.loan.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.utilities.mortgagecalculator.R;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import picker.OnColorSelectedListener;
import util.ColorHelper;

public final class ColorSelectedListener implements OnColorSelectedListener {
    public final MortgageCalculatorActivity activity;

    public ColorSelectedListener(MortgageCalculatorActivity mortgageCalculatorActivity) {
        this.activity = mortgageCalculatorActivity;
    }

    @Override
    public final void onColorSelected(int color) {
        // Masking with 0xFFFFFF drops the alpha byte, so an opaque 0xFF2196F3 becomes "#2196F3";
        // Color.parseColor can read this six-digit form back.
        String bodyColor = String.format("#%06X", 0xFFFFFF & color);
        activity.bodyColor = bodyColor;
        activity.topMenuColor = String.format("#%06X", ColorHelper.adjustBrightness(bodyColor, 0.7d) & 0xFFFFFF);
        SharedPreferences.Editor edit = activity.getSharedPreferences(activity.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit();
        edit.putString("com.utilities.mortgagecalculator.theme_color_top_menu", activity.topMenuColor);
        edit.putString("com.utilities.mortgagecalculator.theme_color_body", activity.bodyColor);
        // commit writes synchronously, so both colors are stored before the theme is reapplied.
        edit.commit();
        activity.applyThemeColors();
    }
}
