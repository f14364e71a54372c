// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (com.google.android.gms.ads.interstitial),
// not the real SDK. Callbacks of an interstitial load; both do nothing unless overridden.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
