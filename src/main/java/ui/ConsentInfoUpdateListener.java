package ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import app.loan.ui.ActivityResultHandler;

/**
 * After a consent update, shows the consent form if one is required; ActivityResultHandler
 * handles its dismissal.
 */
public final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MortgageCalculatorActivity activity;

    public ConsentInfoUpdateListener(MortgageCalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ActivityResultHandler(activity)::onResult);
    }
}
