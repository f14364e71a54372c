package com.utilities.mortgagecalculator.activities;

import app.loan.ui.ContentFragment;
import app.loan.ui.SingleFragmentActivity;

import androidx.fragment.app.Fragment;

/**
 * Activity to accompany the {@link ContentFragment}.
 */
public class FeedbackActivity extends SingleFragmentActivity {
    /**
     * {@inheritDoc}
     * Create a new instance of {@link ContentFragment}.
     */
    @Override
    public final Fragment newContentFragment() {
        // A fresh ContentFragment is built each time, and this class keeps no reference to it.
        return new ContentFragment();
    }

}
