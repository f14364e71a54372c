package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.utilities.mortgagecalculator.R;

/**
 * Shows the libraries the app uses; the text is in the open_source_libraries layout.
 */
public class OpenSourceLibrariesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.open_source_libraries, container, false);
    }
}
