package app.loan.ui;

import android.util.Log;

import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import com.google.android.ump.FormError;

public final class ActivityLog {

    /**
     * Logs the code and message as a warning under the "MainActivity" tag.
     */
    public static void logResult(FormError result) {
        boolean showByYear = MortgageCalculatorActivity.showByYear;
        Log.w("MainActivity", result.getErrorCode() + ": " + result.getMessage());
    }
}
