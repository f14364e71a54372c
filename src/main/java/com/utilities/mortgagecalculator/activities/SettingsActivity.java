/*
 * Shows the settings screen by returning a new InfoFragment each time SingleFragmentActivity asks
 * for its content fragment.
 */
package com.utilities.mortgagecalculator.activities;

import app.loan.ui.InfoFragment;
import app.loan.ui.SingleFragmentActivity;

import androidx.fragment.app.Fragment;

/**
 * Activity to house the {@link InfoFragment}.
 */
public class SettingsActivity extends SingleFragmentActivity {

    @Override
    public final Fragment newContentFragment() {
        return new InfoFragment();
    }

}
