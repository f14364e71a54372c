package handlers;

import android.view.View;

import app.loan.listeners.ActionClickListener;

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
        ActionClickListener.sendMail(activity, activity.summary.toString());
    }
}
