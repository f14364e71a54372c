/*
 * Builds the pager's pages by position: calculator, loan summary, amortization table, then chart.
 * The page count comes from the caller rather than from the four cases.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.loan.ui.AmortizationChartFragment;
import app.loan.ui.AmortizationFragment;
import app.loan.ui.CalculatorFragment;
import app.loan.ui.LoanSummaryFragment;

/**
 * The four tabs' pages. The one-argument super keeps setUserVisibleHint calls, which
 * LoanSummaryFragment uses to refresh when shown.
 */
public final class MortgagePagerAdapter extends FragmentPagerAdapter {
    /**
     * Reported by getCount; positions up to count - 1 are requested.
     */
    public final int count;

    @SuppressWarnings("deprecation")
    public MortgagePagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call makes a new fragment. Any position other than 0 to 2, including a negative
        // one, falls to the chart page.
        switch (position) {
            case 0:
                return new CalculatorFragment();
            case 1:
                return new LoanSummaryFragment();
            case 2:
                return new AmortizationFragment();
            default:
                return new AmortizationChartFragment();
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
