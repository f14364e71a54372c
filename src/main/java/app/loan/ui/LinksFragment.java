package app.loan.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.o_2;

import com.utilities.mortgagecalculator.R;

public class LinksFragment extends o_2 {

    public TextView openSourceView;
    public TextView websiteView;

    @Override
    public final View p(LayoutInflater inflater, ViewGroup container) {

        final View rootView = inflater.inflate(R.layout.fragment_drawer_link, container, false);

        openSourceView = (TextView) rootView.findViewById(R.id.openSourceLink);
        websiteView = (TextView) rootView.findViewById(R.id.websiteLink);

        // These action codes must match LinkClickListener: 0 opens the libraries screen, and any
        // other value opens the website.
        openSourceView.setOnClickListener(new LinkClickListener(this, 0));
        websiteView.setOnClickListener(new LinkClickListener(this, 1));

        return rootView;
    }

    /**
     * Does not extend BaseFragment, so it gets no back-key handling.
     */
    @Override
    public final void v() {
        this.G = true;
    }
}
