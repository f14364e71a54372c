package app.loan.ui;

import android.widget.CompoundButton;

import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

/**
 * Writes a flag in MortgageCalculatorActivity and then refreshes the owning fragment.
 */
public final class CalculatorCheckListener implements CompoundButton.OnCheckedChangeListener {

	public final int mode;
	public final BaseFragment fragment;

	// mode selects which setting this listener toggles
	public CalculatorCheckListener(BaseFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// Modes 0 and 1 need an AmortizationFragment, and any other mode a CalculatorFragment.
		// Another type throws ClassCastException.
		switch (mode) {
		case 0:
			if (checked) {
				// If the button is checked, set display

				MortgageCalculatorActivity.showByYear = true;
			} else {
				MortgageCalculatorActivity.showByYear = false;
			}
			// rebuild schedule
			((AmortizationFragment) fragment).buildSchedule();

			break;

		// Mode 1 is the inverse of mode 0: checked clears showByYear.
		case 1:
			if (checked) {
				// If the button is checked, set display

				MortgageCalculatorActivity.showByYear = false;
			} else {
				MortgageCalculatorActivity.showByYear = true;
			}
			// rebuild schedule
			((AmortizationFragment) fragment).buildSchedule();

			break;

		default:

			if (checked) {
				// If the button is checked
				MortgageCalculatorActivity.feesIncluded = true;
			} else {
				// If the button is unchecked
				MortgageCalculatorActivity.feesIncluded = false;
			}
			((CalculatorFragment) fragment).updateLoanAmount();

			break;
		}
	}
}
