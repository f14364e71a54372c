package handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.utilities.mortgagecalculator.activities.LoadMortgageActivity;

/**
 * Sends the activity's summary of all saved loans by e-mail, as ShareActionListener does for the
 * table.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final LoadMortgageActivity activity;

    public ViewClickListener(int mode, LoadMortgageActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        mailIntent.setType("message/rfc822");
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Auto Loan Calculator");
        mailIntent.putExtra(Intent.EXTRA_TEXT, activity.summary.toString());
        try {
            activity.startActivity(Intent.createChooser(mailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
