package app.loan.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;

/**
 * Only inflates a layout; it binds no views and keeps no state.
 */
public class PlaceholderFragment extends o_2 {

    @Override
    public final View p(LayoutInflater inflater, ViewGroup container) {

        final View rootView = inflater.inflate(2131492927, container, false);

        return rootView;
    }
}
