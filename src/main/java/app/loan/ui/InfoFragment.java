package app.loan.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.o_2;

import com.utilities.mortgagecalculator.R;

/**
 * Does not extend BaseFragment, so it gets no back-key handling; its v() only sets G and does not
 * call super.
 */
public class InfoFragment extends o_2 {

    @Override
    public final View p(LayoutInflater inflater, ViewGroup container) {

        final View rootView = inflater.inflate(2131492929, container, false);

        TextView openSourceView = (TextView) rootView.findViewById(R.id.openSourceLink);

        openSourceView.setOnClickListener(new E1.e(6, this));

        return rootView;
    }

    @Override
    public final void v() {
        this.G = true;
    }
}
