/*
 * Consent failure listener: hands the update's FormError to ActivityLog.logResult and does nothing
 * else.
 */
package ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.loan.ui.ActivityLog;

/**
 * Logs a failed consent update.
 */
public final class ConsentInfoFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        ActivityLog.logResult(error);
    }
}
