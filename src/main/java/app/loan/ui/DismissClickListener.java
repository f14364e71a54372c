/*
 * Closes a dialog or ignores a button press according to an action code. Codes 0 and 3 dismiss the
 * dialog, code 1 cancels it so that any cancel listener also runs, and code 2 or any other code
 * does nothing.
 */
package app.loan.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissClickListener(int action) {
        this.action = action;
    }

    private final void ignoreClick(DialogInterface dialogInterface, int which) {
    }

    private final void ignoreSecondaryClick(DialogInterface dialogInterface, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                break;
            case 3:
                dialogInterface.dismiss();
                break;
            default:
                return;
        }
    }
}
