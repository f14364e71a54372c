package com.utilities.mortgagecalculator.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import picker.OnColorSelectedListener;

/**
 * A table of plain colour squares, columns a row. The selected colour shows a check mark, and a
 * tapped square is reported to listener.
 */
public class ColorPickerPalette extends TableLayout {
    public int columns;
    public OnColorSelectedListener listener;

    public ColorPickerPalette(Context context) {
        super(context);
    }

    /**
     * Redraws the first count colours of colours (count is at most colours.length).
     */
    public final void drawPalette(int selected, int count, int[] colours) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int side = (int) (48 * density);
        int margin = (int) (4 * density);
        setPadding(margin * 4, margin * 4, margin * 4, margin * 4);
        TableRow row = null;
        for (int i = 0; i < count; i++) {
            if (i % columns == 0) {
                row = new TableRow(getContext());
                addView(row);
            }
            final int colour = colours[i];
            TextView swatch = new TextView(getContext());
            swatch.setBackgroundColor(colour);
            swatch.setGravity(Gravity.CENTER);
            swatch.setTextColor(Color.WHITE);
            swatch.setTextSize(24);
            if (colour == selected) {
                swatch.setText("\u2713");
            }
            swatch.setOnClickListener(v -> listener.onColorSelected(colour));
            TableRow.LayoutParams params = new TableRow.LayoutParams(side, side);
            params.setMargins(margin, margin, margin, margin);
            row.addView(swatch, params);
        }
    }
}
