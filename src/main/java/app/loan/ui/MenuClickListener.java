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

import androidx.activity.f_2;
import androidx.fragment.app.A_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.utilities.mortgagecalculator.R;
import com.utilities.mortgagecalculator.activities.LoadMortgageActivity;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import hosting.HostActivity;
import tools.Tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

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
                host.I(intent);
                return;
            case 1:
                Calendar calendar = Calendar.getInstance();
                new SimpleDateFormat("dd-MMM-yyyy").format(calendar.getTime());
                // The date picker opens on the current date, passed under the date key.
                Fragment fragment = host;
                FragmentManager transaction = fragment.g().getHostFragmentManager();
                Date date = calendar.getTime();
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.utilities.mortgagecalculator.date", date);
                DatePickerDialogFragment dialog = new DatePickerDialogFragment();
                dialog.E(bundle);
                dialog.G(1, fragment);
                dialog.K(transaction, "date");
                return;
            case 2:
                // Starts LoadMortgageActivity for a result through the fragment manager's registered launcher.
                Fragment fragment2 = host;
                Intent intent2 = new Intent(fragment2.g(), (Class<?>) LoadMortgageActivity.class);
                // Throws rather than launching when the fragment is not attached.
                if (fragment2.v == null) {
                    throw new IllegalStateException("Fragment " + fragment2 + " not attached to Activity");
                }
                FragmentManager transaction2 = fragment2.k();
                // Throws when the manager has no launcher to start activities for a result.
                if (transaction2.t == null) {
                    transaction2.n_3.getClass();
                    throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
                }
                String who = fragment2.h;
                A_2 launchedFragmentInfo = new A_2();
                launchedFragmentInfo.a = who;
                launchedFragmentInfo.b = 1;
                transaction2.w.addLast(launchedFragmentInfo);
                // launcher.first is the contract, second the registry and third the key the
                // launcher was registered under.
                AdManager launcher = transaction2.t;
                Object obj = launcher.second;
                f_2 registry = (f_2) obj;
                HashMap hashMap = registry.c;
                String key = (String) launcher.third;
                Integer num = (Integer) hashMap.get(key);
                Tools contract = (Tools) launcher.first;
                // The launcher must be registered before use; an unknown key throws instead of
                // launching.
                if (num == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + intent2 + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                int intValue = num;
                // The key is recorded before launching and removed again if the launch throws,
                // then the exception is rethrown, so a failed launch leaves no stale entry.
                registry.e.add(key);
                try {
                    registry.b(intValue, contract, intent2);
                    return;
                } catch (Exception e) {
                    registry.e.remove(key);
                    throw e;
                }
            case 3:
                Fragment fragment3 = host;
                // Same guarded store link as the drawer menu: if starting it throws, a long toast
                // is shown instead.
                try {
                    Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=com.example.proedition");
                    Intent intent3 = new Intent("android.intent.action.VIEW", uri2);
                    fragment3.I(intent3);
                    return;
                } catch (Exception e2) {
                    Toast.makeText(fragment3.g().getApplicationContext(), "An error has occurred, sorry for the inconveniences.", 1).show();
                    return;
                }
            case 4:
                final Fragment fragment4 = host;
                View view = LayoutInflater.from(fragment4.g()).inflate(R.layout.activity_title_text, null);
                HostActivity activity = fragment4.g();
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
                HostActivity activity2 = host.g();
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
                FragmentManager transaction5 = fragment5.g().getHostFragmentManager();
                // Codes 6 to 12 open the keypad with which-values 1 to 7 and the matching current
                // value. The default branch uses 8 with insuranceAmount; for example, code 9 opens
                // value 4 with loanLength.
                LoanCalculatorDialog dialog5 = LoanCalculatorDialog.newInstance(1, MortgageCalculatorActivity.loanAmount);
                dialog5.G(0, fragment5);
                dialog5.K(transaction5, "loan_amount");
                return;
            case 7:
                Fragment fragment6 = host;
                FragmentManager transaction6 = fragment6.g().getHostFragmentManager();
                LoanCalculatorDialog dialog6 = LoanCalculatorDialog.newInstance(2, MortgageCalculatorActivity.loanAmountOption);
                dialog6.G(0, this.host);
                dialog6.K(transaction6, "dialog");
                return;
            case 8:
                Fragment fragment7 = host;
                FragmentManager transaction7 = fragment7.g().getHostFragmentManager();
                LoanCalculatorDialog dialog7 = LoanCalculatorDialog.newInstance(3, MortgageCalculatorActivity.downPaymentAmount);
                dialog7.G(0, this.host);
                dialog7.K(transaction7, "dialog");
                return;
            case 9:
                Fragment fragment8 = host;
                FragmentManager transaction8 = fragment8.g().getHostFragmentManager();
                LoanCalculatorDialog dialog8 = LoanCalculatorDialog.newInstance(4, MortgageCalculatorActivity.loanLength);
                dialog8.G(0, this.host);
                dialog8.K(transaction8, "loan_length");
                return;
            case 10:
                Fragment fragment9 = host;
                FragmentManager transaction9 = fragment9.g().getHostFragmentManager();
                LoanCalculatorDialog dialog9 = LoanCalculatorDialog.newInstance(5, MortgageCalculatorActivity.interestRate);
                dialog9.G(0, this.host);
                dialog9.K(transaction9, "INTEREST");
                return;
            case 11:
                Fragment fragment10 = host;
                FragmentManager transaction10 = fragment10.g().getHostFragmentManager();
                LoanCalculatorDialog dialog10 = LoanCalculatorDialog.newInstance(6, MortgageCalculatorActivity.extraPayment);
                dialog10.G(0, this.host);
                dialog10.K(transaction10, "dialog");
                return;
            case 12:
                Fragment fragment11 = host;
                FragmentManager transaction11 = fragment11.g().getHostFragmentManager();
                LoanCalculatorDialog dialog11 = LoanCalculatorDialog.newInstance(7, MortgageCalculatorActivity.propertyTax);
                dialog11.G(0, this.host);
                dialog11.K(transaction11, "dialog");
                return;
            // Code 13 and any other unlisted code land here.
            default:
                Fragment fragment12 = host;
                FragmentManager transaction12 = fragment12.g().getHostFragmentManager();
                LoanCalculatorDialog dialog12 = LoanCalculatorDialog.newInstance(8, MortgageCalculatorActivity.insuranceAmount);
                dialog12.G(0, this.host);
                dialog12.K(transaction12, "dialog");
                return;
        }
    }
}
