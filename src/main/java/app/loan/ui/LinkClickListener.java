/*
 * Click handler for link views that chooses by the action code given at construction. Code 0
 * starts the open-source libraries activity, and any other code opens the app's website in a
 * browser. Both are started from the host fragment.
 */
package app.loan.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.utilities.mortgagecalculator.activities.OpenSourceLibrariesActivity;

public final class LinkClickListener implements View.OnClickListener {

    public final Fragment host;
    public final int action;

    public LinkClickListener(final Fragment host, final int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {

            case 0:
                Intent i = new Intent(host.getActivity(), OpenSourceLibrariesActivity.class);
                host.startActivity(i);
                break;

            // Every code except 0 ends here, so LinksFragment's 1 opens the website.
            default:
                Uri uri = Uri.parse("https://loanhelper.example");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                host.startActivity(browserIntent);
                break;
        }
    }
}
