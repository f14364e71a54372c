package app.loan.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.o_2;
import androidx.fragment.app.r_2;

import com.utilities.mortgagecalculator.R;

public abstract class BaseFragment extends o_2 {

    public SharedPreferences preferences;

    /**
     * Always returns false, so menu selections are passed on to other handlers.
     */
    @Override
    public final boolean t(MenuItem item) {

        item.getItemId();

        return false;
    }

    @Override
    public void o(Bundle savedInstanceState) {
        super.o(savedInstanceState);

        if (!E) {
            E = true;
            r_2 host = this.v;
            if (host != null) {
                if (n && !B) {
                    this.v.u.h().d();
                }
            }
        }


        // Reads the same named preference file as SingleFragmentActivity, so both see the same
        // settings.
        this.preferences = g().getSharedPreferences(this.B().getResources().getString(R.string.preferenceFile), Context.MODE_PRIVATE);

    }

    @Override
    public void v() {
        // The root view must be focusable and focused to receive key events for BackKeyListener.
        this.G = true;
        this.I.setFocusableInTouchMode(true);
        this.I.requestFocus();
        this.I.setOnKeyListener(new BackKeyListener(this));
    }
}
