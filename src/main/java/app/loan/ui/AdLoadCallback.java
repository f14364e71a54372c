/*
 * Stores the result of an interstitial ad load on the owning AdManager. A loaded ad goes into
 * owner.ad, and a failure sets it to null and logs the error message.
 */
package app.loan.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

    public final AdManager owner;

    public AdLoadCallback(final AdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Cleared on failure, so an ad from an earlier load is not kept after a failed one.
        owner.ad = null;

        String errorMessage = error.getMessage();
        Log.e("AdManager", "Ad failed to load: " + errorMessage);
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        owner.ad = ad;
        Log.d("AdManager", "Ad loaded");
    }
}
