/*
 * Writes a consent form error's code and message to the warning log under the MainActivity tag.
 */
package app.loan.ui;

import android.util.Log;

import com.google.android.ump.FormError;

public final class ActivityLog {

    public static void logResult(FormError result) {
        Log.w("MainActivity", result.getErrorCode() + ": " + result.getMessage());
    }
}
