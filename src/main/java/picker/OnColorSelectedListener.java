package picker;

/**
 * Receives the colour tapped in a ColorPickerDialog.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
