/*
 * Answers the drawer's "Rate App" dialog. Mode 0 opens a second YES/NO dialog whose YES leads to
 * the store, and any other mode opens FeedbackActivity.
 */
package rating;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app.loan.ui.DialogClickListener;
import app.loan.ui.DismissClickListener;

import com.utilities.mortgagecalculator.activities.FeedbackActivity;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

/**
 * The drawer's "Rate App" answers. Mode 0 (YES) asks a follow-up rating question; any other mode
 * opens FeedbackActivity.
 */
public final class RateAppClickListener implements DialogInterface.OnClickListener {
    public final MortgageCalculatorActivity context;
    public final int mode;

    public RateAppClickListener(MortgageCalculatorActivity context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button pressed are ignored; only the mode given at construction
        // decides.
        switch (mode) {
            case 0:
                // Built on the activity so the follow-up dialog belongs to that window.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Would you like to rate? (5 star is best)");
                // YES opens the store page through DialogClickListener's default case.
                builder.setPositiveButton("YES", new DialogClickListener(3, this));
                // NO in the follow-up gets DismissClickListener with code 2.
                builder.setNegativeButton("NO", new DismissClickListener(2));
                builder.create().show();
                break;
            default:
                // Opens feedback with an explicit intent, so no chooser appears.
                context.startActivity(new Intent(context, FeedbackActivity.class));
                break;
        }
    }
}
