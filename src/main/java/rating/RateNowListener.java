/*
 * The rate prompt's rate button: opens the store listing for packageName, then closes the prompt.
 */
package rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The rating prompt's rate button: opens the store page of packageName.
 */
public final class RateNowListener implements View.OnClickListener {
    public final Context context;
    public final String packageName;
    public final Dialog dialog;

    public RateNowListener(Context context, String packageName, Dialog dialog) {
        this.context = context;
        this.packageName = packageName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        dialog.dismiss();
    }
}
