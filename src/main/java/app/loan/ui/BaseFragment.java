/*
 * Common base for fragments. It turns on the options menu, opens the preference file named by a
 * string resource, and on each resume makes the root view focusable and attaches a
 * BackKeyListener.
 */
package app.loan.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.utilities.mortgagecalculator.R;

public abstract class BaseFragment extends Fragment {

    public SharedPreferences preferences;

    /**
     * Final and always false, so no subclass can handle menu items here and selections go on to
     * other handlers.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);


        this.preferences = getActivity().getSharedPreferences(this.requireContext().getResources().getString(R.string.preferenceFile), Context.MODE_PRIVATE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on every resume, because the key listener only receives keys while
        // the view has focus.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new BackKeyListener(this));
    }
}
