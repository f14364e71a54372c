// Stand-in for the Google Mobile Ads SDK's InterstitialAd (com.google.android.gms.ads.interstitial), not the real SDK.
// Only a type for a loaded ad; nothing here loads or shows one.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
