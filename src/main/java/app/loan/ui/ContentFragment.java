package app.loan.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;

import com.utilities.mortgagecalculator.R;

/**
 * Only inflates fragment_contentfragment; it holds no views or state.
 */
public class ContentFragment extends o_2 {

    @Override
    public final View p(LayoutInflater inflater, ViewGroup container) {
        final View rootView = inflater.inflate(R.layout.fragment_contentfragment, container, false);
        return rootView;
    }
}
