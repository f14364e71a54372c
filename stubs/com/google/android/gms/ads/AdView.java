// Stand-in for the Google Mobile Ads SDK's AdView (com.google.android.gms.ads), not the real SDK.
// A plain, empty view: loadAd only keeps the last request; no network, no ad content is shown.
// At wrap_content it takes no room; an exact size given in a layout still applies.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    /** The request last passed to loadAd, or null (stand-in only, to see that a request was received). */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
