package app.loan.ui;

import android.view.View;

// Action codes 3..11 append the digits 0..8, 0 appends 9, 1 the decimal point, 2 clears the input.
public final class KeypadClickListener implements View.OnClickListener {
    /**
     * Selects the key's character; see the mapping above the class.
     */
    public final int action;
    public final LoanCalculatorDialog dialog;

    public KeypadClickListener(LoanCalculatorDialog loanCalculatorDialog, int action) {
        this.action = action;
        this.dialog = loanCalculatorDialog;
    }

    /**
     * Every key edits the dialog's shared input buffer, then rewrites the display from it, so the
     * display always shows the whole buffer. Pressing the keys for codes 4, 1, 8 gives "1.5".
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoanCalculatorDialog loanCalculatorDialog = this.dialog;
                loanCalculatorDialog.input.append("9");
                loanCalculatorDialog.display.setText(loanCalculatorDialog.input);
                return;
            case 1:
                LoanCalculatorDialog loanCalculatorDialog2 = this.dialog;
                loanCalculatorDialog2.input.append(".");
                loanCalculatorDialog2.display.setText(loanCalculatorDialog2.input);
                return;
            case 2:
                LoanCalculatorDialog loanCalculatorDialog3 = this.dialog;
                StringBuilder sb2 = loanCalculatorDialog3.input;
                // The buffer is emptied in place because the field is final and the other keys
                // keep appending to this same object.
                sb2.delete(0, sb2.length());
                loanCalculatorDialog3.display.setText("");
                return;
            case 3:
                LoanCalculatorDialog loanCalculatorDialog4 = this.dialog;
                loanCalculatorDialog4.input.append("0");
                loanCalculatorDialog4.display.setText(loanCalculatorDialog4.input);
                return;
            case 4:
                LoanCalculatorDialog loanCalculatorDialog5 = this.dialog;
                loanCalculatorDialog5.input.append("1");
                loanCalculatorDialog5.display.setText(loanCalculatorDialog5.input);
                return;
            case 5:
                LoanCalculatorDialog loanCalculatorDialog6 = this.dialog;
                loanCalculatorDialog6.input.append("2");
                loanCalculatorDialog6.display.setText(loanCalculatorDialog6.input);
                return;
            case 6:
                LoanCalculatorDialog loanCalculatorDialog7 = this.dialog;
                loanCalculatorDialog7.input.append("3");
                loanCalculatorDialog7.display.setText(loanCalculatorDialog7.input);
                return;
            case 7:
                LoanCalculatorDialog loanCalculatorDialog8 = this.dialog;
                loanCalculatorDialog8.input.append("4");
                loanCalculatorDialog8.display.setText(loanCalculatorDialog8.input);
                return;
            case 8:
                LoanCalculatorDialog loanCalculatorDialog9 = this.dialog;
                loanCalculatorDialog9.input.append("5");
                loanCalculatorDialog9.display.setText(loanCalculatorDialog9.input);
                return;
            case 9:
                LoanCalculatorDialog loanCalculatorDialog10 = this.dialog;
                loanCalculatorDialog10.input.append("6");
                loanCalculatorDialog10.display.setText(loanCalculatorDialog10.input);
                return;
            case 10:
                LoanCalculatorDialog loanCalculatorDialog11 = this.dialog;
                loanCalculatorDialog11.input.append("7");
                loanCalculatorDialog11.display.setText(loanCalculatorDialog11.input);
                return;
            // Code 11 lands here, and so does any other code not listed, all appending "8".
            default:
                LoanCalculatorDialog loanCalculatorDialog12 = this.dialog;
                loanCalculatorDialog12.input.append("8");
                loanCalculatorDialog12.display.setText(loanCalculatorDialog12.input);
                return;
        }
    }
}
