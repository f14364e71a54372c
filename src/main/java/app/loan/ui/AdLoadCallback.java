package app.loan.ui;

import android.util.Log;

import e1.Q_2;

public final class AdLoadCallback extends b1.a_2 {

    public final AdManager owner;

    public AdLoadCallback(final AdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void E(J0.i_2 error) {
        // Clearing the stored ad on failure keeps owner.ad from holding an earlier ad.
        owner.ad = null;

        String errorMessage = (String) error.c_3;
        Log.e("AdManager", "Ad failed to load: " + errorMessage);
    }

    @Override
    public final void F(Q_2 ad) {
        owner.ad = ad;
        Log.d("AdManager", "Ad loaded");
    }
}
