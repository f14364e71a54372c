// Stand-in for the Google Mobile Ads SDK's AdRequest (com.google.android.gms.ads), not the real SDK.
// An empty request object made by AdRequest.Builder().build(); it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
