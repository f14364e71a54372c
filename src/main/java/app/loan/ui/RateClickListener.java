/*
 * Handles a dialog button click in one of two ways chosen by mode: mode 0 opens a yes/no rating
 * prompt, and any other mode opens FeedbackActivity. The owner MenuClickListener supplies the host
 * whose activity builds the prompt or starts the feedback screen.
 */
package app.loan.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.utilities.mortgagecalculator.activities.FeedbackActivity;

public final class RateClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MenuClickListener owner;

    public RateClickListener(MenuClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                FragmentActivity activity = owner.host.getActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Would you like to rate? (5 star is best)");
                // The YES handler receives this listener, and both prompt buttons are created with
                // code 2.
                builder.setPositiveButton("YES", new DialogClickListener(2, this));
                builder.setNegativeButton("NO", new DismissClickListener(2));
                builder.create().show();
                break;
            default:
                owner.host.startActivity(new Intent(owner.host.getActivity(), FeedbackActivity.class));
                break;
        }
    }
}
