// Stand-in for the Google Mobile Ads SDK's LoadAdError (com.google.android.gms.ads), not the real SDK.
// Only carries the message a failed load reports.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
