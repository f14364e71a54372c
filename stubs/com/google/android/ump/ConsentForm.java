// Stand-in for Google's User Messaging Platform ConsentForm (com.google.android.ump), not the real SDK.
// Only holds the dismissed-listener type; no form exists here.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
