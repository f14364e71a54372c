// Stand-in for the Google Mobile Ads SDK's MobileAds (com.google.android.gms.ads), not the real SDK.
// initialize does nothing here: there is no ad service to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
