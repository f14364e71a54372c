package com.utilities.mortgagecalculator.activities;

import ui.OpenSourceLibrariesFragment;
import app.loan.ui.SingleFragmentActivity;

import androidx.fragment.app.Fragment;

/**
 * Simple subclass of {@link SingleFragmentActivity} that houses the {@link OpenSourceLibrariesFragment}.
 */
public class OpenSourceLibrariesActivity extends SingleFragmentActivity {
    /**
     * Returns a new OpenSourceLibrariesFragment on each call, and no instance is cached here.
     */
    @Override
    public final Fragment newContentFragment() {
        return new OpenSourceLibrariesFragment();
    }
}
