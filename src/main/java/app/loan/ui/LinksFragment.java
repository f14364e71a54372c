/*
 * Drawer panel with two text links that share one listener class. The open-source link uses action
 * 0 of LinkClickListener, and the website link uses action 1.
 */
package app.loan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.utilities.mortgagecalculator.R;

public class LinksFragment extends Fragment {

    /**
     * Kept as fields, unlike InfoFragment's local view. They point into the view created by the
     * latest onCreateView.
     */
    public TextView openSourceView;
    public TextView websiteView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_drawer_link, container, false);

        openSourceView = (TextView) rootView.findViewById(R.id.openSourceLink);
        websiteView = (TextView) rootView.findViewById(R.id.websiteLink);

        openSourceView.setOnClickListener(new LinkClickListener(this, 0));
        websiteView.setOnClickListener(new LinkClickListener(this, 1));

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
