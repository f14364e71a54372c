package handlers;

import android.app.Dialog;
import android.view.View;

/**
 * The rating prompt's "Remind me later": dismisses the dialog.
 */
public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public ModeClickListener(int mode, Dialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
