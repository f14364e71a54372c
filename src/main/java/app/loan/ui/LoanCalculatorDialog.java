/*
 * A keypad dialog for entering one loan value. newInstance packs which value is being edited and
 * its current amount into the fragment arguments. onCreateDialog reads them back, inflates the
 * keypad layout and gives each button a KeypadClickListener, which edits the shared input buffer
 * and the display. The OK and Cancel buttons are handled by separate dialog click listeners.
 */
package app.loan.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.utilities.mortgagecalculator.R;

public class LoanCalculatorDialog extends DialogFragment {
    /**
     * amount and whichValue are filled from the arguments only in onCreateDialog; until then they
     * hold 0.
     */
    public double amount = 0.0d;
    /**
     * display stays null until onCreateDialog runs, so keypad clicks depend on the dialog having
     * been built.
     */
    public TextView display;
    public final StringBuilder input = new StringBuilder();
    /**
     * When the menu listener opens the dialog, whichValue is 1 to 8 and names the loan field being
     * edited.
     */
    public int whichValue = 0;

    public static LoanCalculatorDialog newInstance(int whichValue, double amount) {
        // The values go into the arguments rather than constructor parameters because arguments
        // survive the fragment being recreated.
        Bundle bundle = new Bundle();
        bundle.putInt("LoanCalculator.WHICHVALUE", whichValue);
        bundle.putDouble("LoanCalculator.AMOUNT", amount);
        LoanCalculatorDialog loanCalculatorDialog = new LoanCalculatorDialog();
        loanCalculatorDialog.setArguments(bundle);
        return loanCalculatorDialog;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        this.whichValue = getArguments().getInt("LoanCalculator.WHICHVALUE");
        this.amount = getArguments().getDouble("LoanCalculator.AMOUNT");
        View view = getActivity().getLayoutInflater().inflate(R.layout.keypad, null);
        this.display = (TextView) view.findViewById(R.id.display);
        ((Button) view.findViewById(R.id.three)).setOnClickListener(new KeypadClickListener(this, 6));
        ((Button) view.findViewById(R.id.four)).setOnClickListener(new KeypadClickListener(this, 7));
        ((Button) view.findViewById(R.id.five)).setOnClickListener(new KeypadClickListener(this, 8));
        ((Button) view.findViewById(R.id.six)).setOnClickListener(new KeypadClickListener(this, 9));
        ((Button) view.findViewById(R.id.seven)).setOnClickListener(new KeypadClickListener(this, 10));
        ((Button) view.findViewById(R.id.eight)).setOnClickListener(new KeypadClickListener(this, 11));
        ((Button) view.findViewById(R.id.nine)).setOnClickListener(new KeypadClickListener(this, 0));
        ((Button) view.findViewById(R.id.zero)).setOnClickListener(new KeypadClickListener(this, 3));
        ((Button) view.findViewById(R.id.one)).setOnClickListener(new KeypadClickListener(this, 4));
        ((Button) view.findViewById(R.id.two)).setOnClickListener(new KeypadClickListener(this, 5));
        ((Button) view.findViewById(R.id.dotbutton)).setOnClickListener(new KeypadClickListener(this, 1));
        ((Button) view.findViewById(R.id.clear)).setOnClickListener(new KeypadClickListener(this, 2));
        // Cancel uses DismissClickListener code 0, which only dismisses the dialog.
        return new AlertDialog.Builder(getActivity()).setView(view).setPositiveButton(android.R.string.ok, new DialogClickListener(1, this)).setNegativeButton(android.R.string.cancel, new DismissClickListener(0)).create();
    }
}
