/*
 * Keeps the pager in step with the tab bar: selecting a tab moves the activity's viewPager to that
 * tab's page.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

/**
 * Selecting a tab shows the page at the tab's position.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final MortgageCalculatorActivity activity;
    public final int mode;

    public TabSelectionListener(MortgageCalculatorActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position and page index are the same number, so tabs must be added in page order.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
