/*
 * Handles the rate prompt's button that stops the prompt for good: it sets the "dontshowagain"
 * flag and closes the dialog.
 */
package rating;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * The rating prompt's "No thanks/Already Rated": stops the prompt for good.
 */
public final class NoThanksListener implements View.OnClickListener {
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    public NoThanksListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        editor.putBoolean("dontshowagain", true);
        // commit writes the flag synchronously, so it is stored before the dialog goes away.
        editor.commit();
        dialog.dismiss();
    }
}
