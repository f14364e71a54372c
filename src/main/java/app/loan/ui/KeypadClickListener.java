/*
 * Handles one keypad button of the loan calculator dialog by editing the dialog's shared input
 * buffer and mirroring that buffer on the display.
 */
package app.loan.ui;

import android.view.View;

// Action codes 3..11 append the digits 0..8, 0 appends 9, 1 the decimal point, 2 clears the input.
public final class KeypadClickListener implements View.OnClickListener {
    /**
     * action picks the key; the dialog gives each button a fixed code when it builds the keypad.
     */
    public final int action;
    public final LoanCalculatorDialog dialog;

    public KeypadClickListener(LoanCalculatorDialog loanCalculatorDialog, int action) {
        this.action = action;
        this.dialog = loanCalculatorDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Each digit case appends to the buffer and then shows the whole buffer, so the
                // display always matches input; for example, pressing 1, 2 and then 5 shows "125".
                dialog.input.append("9");
                dialog.display.setText(dialog.input);
                return;
            case 1:
                // The resulting text is not checked, so the buffer may hold any mix of digits and
                // points.
                dialog.input.append(".");
                dialog.display.setText(dialog.input);
                return;
            case 2:
                // The buffer is emptied in place because input is final and shared with the
                // dialog.
                dialog.input.delete(0, dialog.input.length());
                dialog.display.setText("");
                return;
            case 3:
                dialog.input.append("0");
                dialog.display.setText(dialog.input);
                return;
            case 4:
                dialog.input.append("1");
                dialog.display.setText(dialog.input);
                return;
            case 5:
                dialog.input.append("2");
                dialog.display.setText(dialog.input);
                return;
            case 6:
                dialog.input.append("3");
                dialog.display.setText(dialog.input);
                return;
            case 7:
                dialog.input.append("4");
                dialog.display.setText(dialog.input);
                return;
            case 8:
                dialog.input.append("5");
                dialog.display.setText(dialog.input);
                return;
            case 9:
                dialog.input.append("6");
                dialog.display.setText(dialog.input);
                return;
            case 10:
                dialog.input.append("7");
                dialog.display.setText(dialog.input);
                return;
            default:
                // Code 11 and any unlisted code append "8".
                dialog.input.append("8");
                dialog.display.setText(dialog.input);
                return;
        }
    }
}
