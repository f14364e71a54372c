/*
 * Info screen with one link. Its text view gets a LinkClickListener with action 0, which starts
 * OpenSourceLibrariesActivity from this fragment. The inflated view is returned unattached for the
 * fragment manager to place.
 */
package app.loan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.utilities.mortgagecalculator.R;

/**
 * Does not extend BaseFragment, so it gets no back-key handling; its onResume() only calls super.
 */
public class InfoFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_info, container, false);

        // Kept local because nothing else in the fragment needs the view after the listener is
        // attached.
        TextView openSourceView = (TextView) rootView.findViewById(R.id.openSourceLink);

        openSourceView.setOnClickListener(new LinkClickListener(this, 0));

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
