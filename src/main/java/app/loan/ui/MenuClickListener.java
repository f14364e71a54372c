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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.utilities.mortgagecalculator.R;
import com.utilities.mortgagecalculator.activities.LoadMortgageActivity;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Click handler for the calculator fragment; the action code chooses which link, dialog or screen
 * opens.
 */
public final class MenuClickListener implements View.OnClickListener {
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
                Uri uri = Uri.parse("https://rates.example/auto_refinance_rates_widget_app");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                host.startActivity(intent);
                return;
            case 1:
                Calendar calendar = Calendar.getInstance();
                new SimpleDateFormat("dd-MMM-yyyy").format(calendar.getTime());
                // The date picker opens on the current date, passed under the date key.
                Fragment fragment = host;
                FragmentManager transaction = fragment.getActivity().getSupportFragmentManager();
                Date date = calendar.getTime();
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.utilities.mortgagecalculator.date", date);
                DatePickerDialogFragment dialog = new DatePickerDialogFragment();
                dialog.setArguments(bundle);
                dialog.setTargetFragment(fragment, 1);
                dialog.show(transaction, "date");
                return;
            case 2:
                // Starts LoadMortgageActivity for a result with request code 1.
                Fragment fragment2 = host;
                Intent intent2 = new Intent(fragment2.getActivity(), LoadMortgageActivity.class);
                fragment2.startActivityForResult(intent2, 1);
                return;
            case 3:
                Fragment fragment3 = host;
                // Same guarded store link as the drawer menu: if starting it throws, a long toast
                // is shown instead.
                try {
                    Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=com.example.proedition");
                    Intent intent3 = new Intent("android.intent.action.VIEW", uri2);
                    fragment3.startActivity(intent3);
                    return;
                } catch (Exception e2) {
                    Toast.makeText(fragment3.getActivity().getApplicationContext(), "An error has occurred, sorry for the inconveniences.", 1).show();
                    return;
                }
            case 4:
                final Fragment fragment4 = host;
                View view = LayoutInflater.from(fragment4.getActivity()).inflate(R.layout.activity_title_text, null);
                FragmentActivity activity = fragment4.getActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(view);
                final EditText editText = (EditText) view.findViewById(R.id.editTextDialogUserInput);
                final TextView textView = (TextView) view.findViewById(R.id.textView);
                TextView textView2 = (TextView) view.findViewById(R.id.list_item_description_text);
                TextView textView3 = (TextView) view.findViewById(R.id.textViewTitle);
                TextView textView4 = (TextView) view.findViewById(R.id.textViewOr);
                TextView textView5 = (TextView) view.findViewById(R.id.buttonRename);
                textView.setText("Save mortgage as");
                // Not cancelable, so only the buttons close the dialog. OK saves through
                // DialogClickListener2 code 0 using the typed name; Cancel uses
                // DismissClickListener code 1, which cancels.
                builder.setCancelable(false).setPositiveButton("OK", new DialogClickListener2(this, editText, 0)).setNegativeButton("Cancel", new DismissClickListener(1));
                builder.create().show();
                return;
            case 5:
                FragmentActivity activity2 = host.getActivity();
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity2);
                builder2.setMessage("Do you like this app?");
                // Both answers go to RateClickListener; 0 marks YES and 1 marks NO.
                builder2.setPositiveButton(
                        "YES",
                        new RateClickListener(this,0));
                builder2.setNegativeButton(
                        "NO",
                        new RateClickListener(this,1));
                builder2.create().show();
                return;
            case 6:
                Fragment fragment5 = host;
                FragmentManager transaction5 = fragment5.getActivity().getSupportFragmentManager();
                // Codes 6 to 12 open the keypad with which-values 1 to 7 and the matching current
                // value. The default branch uses 8 with otherFees; for example, code 9 opens
                // value 4 with loanLength.
                LoanCalculatorDialog dialog5 = LoanCalculatorDialog.newInstance(1, MortgageCalculatorActivity.loanAmount);
                dialog5.setTargetFragment(fragment5, 0);
                dialog5.show(transaction5, "loan_amount");
                return;
            case 7:
                Fragment fragment6 = host;
                FragmentManager transaction6 = fragment6.getActivity().getSupportFragmentManager();
                LoanCalculatorDialog dialog6 = LoanCalculatorDialog.newInstance(2, MortgageCalculatorActivity.carPrice);
                dialog6.setTargetFragment(this.host, 0);
                dialog6.show(transaction6, "dialog");
                return;
            case 8:
                Fragment fragment7 = host;
                FragmentManager transaction7 = fragment7.getActivity().getSupportFragmentManager();
                LoanCalculatorDialog dialog7 = LoanCalculatorDialog.newInstance(3, MortgageCalculatorActivity.downPaymentAmount);
                dialog7.setTargetFragment(this.host, 0);
                dialog7.show(transaction7, "dialog");
                return;
            case 9:
                Fragment fragment8 = host;
                FragmentManager transaction8 = fragment8.getActivity().getSupportFragmentManager();
                LoanCalculatorDialog dialog8 = LoanCalculatorDialog.newInstance(4, MortgageCalculatorActivity.loanLength);
                dialog8.setTargetFragment(this.host, 0);
                dialog8.show(transaction8, "loan_length");
                return;
            case 10:
                Fragment fragment9 = host;
                FragmentManager transaction9 = fragment9.getActivity().getSupportFragmentManager();
                LoanCalculatorDialog dialog9 = LoanCalculatorDialog.newInstance(5, MortgageCalculatorActivity.interestRate);
                dialog9.setTargetFragment(this.host, 0);
                dialog9.show(transaction9, "INTEREST");
                return;
            case 11:
                Fragment fragment10 = host;
                FragmentManager transaction10 = fragment10.getActivity().getSupportFragmentManager();
                LoanCalculatorDialog dialog10 = LoanCalculatorDialog.newInstance(6, MortgageCalculatorActivity.tradeInValue);
                dialog10.setTargetFragment(this.host, 0);
                dialog10.show(transaction10, "dialog");
                return;
            case 12:
                Fragment fragment11 = host;
                FragmentManager transaction11 = fragment11.getActivity().getSupportFragmentManager();
                LoanCalculatorDialog dialog11 = LoanCalculatorDialog.newInstance(7, MortgageCalculatorActivity.salesTaxPercent);
                dialog11.setTargetFragment(this.host, 0);
                dialog11.show(transaction11, "dialog");
                return;
            // Code 13 and any other unlisted code land here.
            default:
                Fragment fragment12 = host;
                FragmentManager transaction12 = fragment12.getActivity().getSupportFragmentManager();
                LoanCalculatorDialog dialog12 = LoanCalculatorDialog.newInstance(8, MortgageCalculatorActivity.otherFees);
                dialog12.setTargetFragment(this.host, 0);
                dialog12.show(transaction12, "dialog");
                return;
        }
    }
}
