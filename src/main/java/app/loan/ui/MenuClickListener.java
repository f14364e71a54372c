/*
 * Dispatches clicks on the calculator screen's buttons by an action code fixed at construction.
 * Depending on the code, it opens a web page or a store page, shows a date picker, starts the
 * saved loan list for a result, opens a save-as dialog or a rating question, or opens the keypad
 * dialog for one loan value. Dialogs that return values are given the host fragment as their
 * target, so their results go back to it. The save dialog's OK handler also reads host, to reach
 * the database.
 */
package app.loan.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.utilities.mortgagecalculator.R;
import com.utilities.mortgagecalculator.activities.LoadMortgageActivity;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * action selects the branch in onClick; any code not matched there opens the other fees
     * keypad.
     */
    public final int action;
    public final CalculatorFragment host;

    public MenuClickListener(CalculatorFragment calculatorFragment, int action) {
        this.action = action;
        this.host = calculatorFragment;
    }

    @Override
    public void onClick(View v) {

        switch (action) {
            case 0:
                // Opens the refinance rates page with ACTION_VIEW; the drawer's refinance entry
                // opens the same page.
                Uri uri = Uri.parse("https://rates.example/auto_refinance_rates_widget_app");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                host.startActivity(intent);
                return;
            case 1:
                // The date picker gets today's date under the date key, and host as its target
                // with request code 1; the keypad dialogs below use request code 0.
                Calendar calendar = Calendar.getInstance();
                new SimpleDateFormat("dd-MMM-yyyy").format(calendar.getTime());
                FragmentManager fragmentManager = host.getActivity().getSupportFragmentManager();
                Date date = calendar.getTime();
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.utilities.mortgagecalculator.date", date);
                DatePickerDialogFragment dialog = new DatePickerDialogFragment();
                dialog.setArguments(bundle);
                dialog.setTargetFragment(host, 1);
                dialog.show(fragmentManager, "date");
                return;
            case 2:
                // Starts LoadMortgageActivity for a result with request code 1.
                Intent intent2 = new Intent(host.getActivity(), LoadMortgageActivity.class);
                host.startActivityForResult(intent2, 1);
                return;
            case 3:
                // If starting the store page throws, for example because no app can handle the
                // link, a generic long toast is shown instead.
                try {
                    Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=com.example.proedition");
                    Intent intent3 = new Intent(Intent.ACTION_VIEW, uri2);
                    host.startActivity(intent3);
                    return;
                } catch (Exception e2) {
                    Toast.makeText(host.getActivity().getApplicationContext(), "An error has occurred, sorry for the inconveniences.", Toast.LENGTH_LONG).show();
                    return;
                }
            case 4:
                // Builds the save-as dialog from a shared layout whose label is retitled "Save
                // mortgage as".
                View view = LayoutInflater.from(host.getActivity()).inflate(R.layout.activity_title_text, null);
                FragmentActivity activity = host.getActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(view);
                final EditText editText = (EditText) view.findViewById(R.id.editTextDialogUserInput);
                final TextView textView = (TextView) view.findViewById(R.id.textView);
                TextView textView2 = (TextView) view.findViewById(R.id.list_item_description_text);
                TextView textView3 = (TextView) view.findViewById(R.id.textViewTitle);
                TextView textView4 = (TextView) view.findViewById(R.id.textViewOr);
                TextView textView5 = (TextView) view.findViewById(R.id.buttonRename);
                textView.setText("Save mortgage as");
                // The dialog can't be closed with back or by touching outside it. OK hands this
                // listener and the text field to DialogClickListener2 code 0, which saves the loan
                // under the typed name, and Cancel uses DismissClickListener code 1, which cancels
                // the dialog.
                builder.setCancelable(false).setPositiveButton("OK", new DialogClickListener2(this, editText, 0)).setNegativeButton("Cancel", new DismissClickListener(1));
                builder.create().show();
                return;
            case 5:
                FragmentActivity activity2 = host.getActivity();
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity2);
                // YES and NO go to RateClickListener with codes 0 and 1, and each gets this
                // listener.
                builder2.setMessage("Do you like this app?");
                builder2.setPositiveButton(
                        "YES",
                        new RateClickListener(this,0));
                builder2.setNegativeButton(
                        "NO",
                        new RateClickListener(this,1));
                // The question is shown at once, and RateClickListener handles the answer
                // entirely.
                builder2.create().show();
                return;
            case 6:
                FragmentManager fragmentManager5 = host.getActivity().getSupportFragmentManager();
                // Codes 6 to 12 open the keypad with which-values 1 to 7 and the matching current
                // value. The default branch uses 8 with otherFees; for example, code 9 opens
                // value 4 with loanLength.
                LoanCalculatorDialog dialog5 = LoanCalculatorDialog.newInstance(1, MortgageCalculatorActivity.loanAmount);
                // All keypad dialogs share request code 0 and differ only in the whichValue and
                // amount packed into their arguments.
                dialog5.setTargetFragment(host, 0);
                // A few fields get their own fragment tag, but most keypad dialogs share the tag
                // "dialog".
                dialog5.show(fragmentManager5, "loan_amount");
                return;
            case 7:
                FragmentManager fragmentManager6 = host.getActivity().getSupportFragmentManager();
                LoanCalculatorDialog dialog6 = LoanCalculatorDialog.newInstance(2, MortgageCalculatorActivity.carPrice);
                dialog6.setTargetFragment(this.host, 0);
                dialog6.show(fragmentManager6, "dialog");
                return;
            case 8:
                FragmentManager fragmentManager7 = host.getActivity().getSupportFragmentManager();
                LoanCalculatorDialog dialog7 = LoanCalculatorDialog.newInstance(3, MortgageCalculatorActivity.downPaymentAmount);
                dialog7.setTargetFragment(this.host, 0);
                dialog7.show(fragmentManager7, "dialog");
                return;
            case 9:
                FragmentManager fragmentManager8 = host.getActivity().getSupportFragmentManager();
                LoanCalculatorDialog dialog8 = LoanCalculatorDialog.newInstance(4, MortgageCalculatorActivity.loanLength);
                dialog8.setTargetFragment(this.host, 0);
                dialog8.show(fragmentManager8, "loan_length");
                return;
            case 10:
                FragmentManager fragmentManager9 = host.getActivity().getSupportFragmentManager();
                LoanCalculatorDialog dialog9 = LoanCalculatorDialog.newInstance(5, MortgageCalculatorActivity.interestRate);
                dialog9.setTargetFragment(this.host, 0);
                dialog9.show(fragmentManager9, "INTEREST");
                return;
            case 11:
                FragmentManager fragmentManager10 = host.getActivity().getSupportFragmentManager();
                LoanCalculatorDialog dialog10 = LoanCalculatorDialog.newInstance(6, MortgageCalculatorActivity.tradeInValue);
                dialog10.setTargetFragment(this.host, 0);
                dialog10.show(fragmentManager10, "dialog");
                return;
            case 12:
                FragmentManager fragmentManager11 = host.getActivity().getSupportFragmentManager();
                LoanCalculatorDialog dialog11 = LoanCalculatorDialog.newInstance(7, MortgageCalculatorActivity.salesTaxPercent);
                dialog11.setTargetFragment(this.host, 0);
                dialog11.show(fragmentManager11, "dialog");
                return;
            default:
                FragmentManager fragmentManager12 = host.getActivity().getSupportFragmentManager();
                LoanCalculatorDialog dialog12 = LoanCalculatorDialog.newInstance(8, MortgageCalculatorActivity.otherFees);
                dialog12.setTargetFragment(this.host, 0);
                dialog12.show(fragmentManager12, "dialog");
                return;
        }
    }
}
