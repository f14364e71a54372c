/*
 * Shows the links screen by returning a new LinksFragment each time SingleFragmentActivity asks
 * for its content fragment.
 */
package com.utilities.mortgagecalculator.activities;

import app.loan.ui.LinksFragment;
import app.loan.ui.SingleFragmentActivity;

import androidx.fragment.app.Fragment;

/**
 * Activity to house the {@link LinksFragment}.
 */
public class AboutActivity extends SingleFragmentActivity {

    @Override
    public final Fragment newContentFragment() {
        return new LinksFragment();
    }

}
