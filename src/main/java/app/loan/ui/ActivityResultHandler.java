/*
 * Receives the result of a consent form request for the mortgage calculator activity and logs any
 * error as a warning. Whether or not an error came back, it then asks the activity's consent
 * information if ads may be requested, and starts mobile ads only when they may.
 */
package app.loan.ui;

import android.util.Log;

import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import com.google.android.ump.FormError;

public final class ActivityResultHandler {
    public final MortgageCalculatorActivity activity;

    public ActivityResultHandler(MortgageCalculatorActivity mortgageCalculatorActivity) {
        this.activity = mortgageCalculatorActivity;
    }

    public final void onResult(FormError errorResult) {
        // A null result means the form finished without error, so nothing is logged.
        if (errorResult != null) {
            Log.w("MainActivity", errorResult.getErrorCode() + ": " + errorResult.getMessage());
        }
        if (activity.consentInformation.canRequestAds()) {
            activity.initializeMobileAds();
        }
    }
}
