package app.loan.ui;

import android.util.Log;

import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import result.ErrorResult;

public final class ActivityLog {

    /**
     * Logs the code and message as a warning under the "MainActivity" tag.
     */
    public static void logResult(ErrorResult result) {
        boolean showByYear = MortgageCalculatorActivity.showByYear;
        Log.w("MainActivity", result.code + ": " + (String) result.message);
    }
}
