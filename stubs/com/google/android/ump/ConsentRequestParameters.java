// Stand-in for Google's User Messaging Platform ConsentRequestParameters (com.google.android.ump), not the real SDK.
// An empty parameters object made by ConsentRequestParameters.Builder().build().
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
