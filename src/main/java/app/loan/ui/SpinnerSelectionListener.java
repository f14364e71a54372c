/*
 * Reacts to spinner selections by mode, and only mode 0 does any work. It converts the
 * calculator's shared loan length between months and years when the unit spinner changes, then
 * shows the result in the fragment's term field. For mode 0 the target must be a
 * CalculatorFragment, because it is cast without a check.
 */
package app.loan.ui;

import android.view.View;
import android.widget.AdapterView;

import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Object target;

    public SpinnerSelectionListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    private final void ignoreSelection(AdapterView parent) {
    }

    private final void ignoreSelectionChange(AdapterView parent) {
    }

    private final void ignoreSelectionEvent(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                CalculatorFragment calculator = (CalculatorFragment) target;
                MortgageCalculatorActivity.termUnit = calculator.unitSpinner.getSelectedItem().toString();
                // Any label other than year, compared without regard to case, counts as months;
                // for example 360 months becomes 30 years, and 30 years becomes 360 months.
                if (MortgageCalculatorActivity.termUnit.equalsIgnoreCase("year")) {
                    MortgageCalculatorActivity.loanLength /= 12;    // months to years
                } else {
                    MortgageCalculatorActivity.loanLength *= 12;    // years to months
                }
                // The stored length keeps its fraction, but the field shows only the truncated
                // whole number: 100 months becomes 8.333 years and is displayed as 8.
                calculator.termEdit.setText(Integer.toString((int) MortgageCalculatorActivity.loanLength));
                break;
            case 1:
                // Modes 1 and 2 stood for appcompat's own drop-down list and SearchView listeners,
                // whose calls are not public; nothing in the app creates them, so they do nothing.
                break;
            default:
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // Every branch calls an empty method, so clearing the selection changes nothing.
        switch (mode) {
            case 0:
                ignoreSelectionEvent(parent);
                break;
            case 1:
                ignoreSelectionChange(parent);
                break;
            default:
                ignoreSelection(parent);
                break;
        }
    }
}
