package picker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.utilities.mortgagecalculator.colorpicker.ColorPickerPalette;

/**
 * Shows colors as a palette under the title from argument "title_id", "columns" a row. A tap
 * reports the colour to listener and dismisses the dialog. Argument "size" is the number of
 * colours; it is kept in colorCount.
 */
public class ColorPickerDialog extends DialogFragment {
    public int[] colors;
    public int selectedColor;
    public ColorPickerPalette palette;
    public int colorCount;
    public OnColorSelectedListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        colorCount = args.getInt("size");
        palette = new ColorPickerPalette(getActivity());
        palette.columns = args.getInt("columns");
        palette.listener = color -> {
            listener.onColorSelected(color);
            dismiss();
        };
        palette.drawPalette(selectedColor, colorCount, colors);
        return new AlertDialog.Builder(getActivity()).setTitle(args.getInt("title_id")).setView(palette).create();
    }
}
