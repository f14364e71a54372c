package app.loan.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.utilities.mortgagecalculator.R;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import handlers.ModeClickListener;
import rating.NoThanksListener;
import rating.RateNowListener;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Tab 1 - main calculation settings
 */
public class CalculatorFragment extends BaseFragment {
    public EditText loanAmountEdit;
    public EditText priceEdit;
    public EditText downPaymentEdit;
    public EditText termEdit;
    public EditText dateEdit;
    public EditText rateEdit;
    public EditText tradeInEdit;
    public EditText salesTaxEdit;
    public EditText otherFeesEdit;
    public CheckBox feesIncludedCheckBox;
    public Spinner unitSpinner;
    public AdManager database;

    public CalculatorFragment() {
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Log.d("setUser", "setUser1");
    }

    /**
     * Without the checkbox the result is price minus down payment minus tradeInValue. With it,
     * salesTaxPercent is taken as a percent of (price - tradeInValue), and otherFees is added.
     * For example, 200000 - 20000 - 0 = 180000, plus 1% tax = 182000, plus insurance.
     */
    public final void updateLoanAmount() {
        double amount;
        amount = MortgageCalculatorActivity.carPrice - MortgageCalculatorActivity.downPaymentAmount
                - MortgageCalculatorActivity.tradeInValue;

        if (feesIncludedCheckBox.isChecked()) {
            amount = MortgageCalculatorActivity.salesTaxPercent / 100.0 * MortgageCalculatorActivity.carPrice
                    - MortgageCalculatorActivity.salesTaxPercent / 100.0 * MortgageCalculatorActivity.tradeInValue
                    + amount + MortgageCalculatorActivity.otherFees;
        }
        // Rounded to whole units, so the two-decimal display always ends in .00.
        amount = Math.round(amount);
        MortgageCalculatorActivity.loanAmount = amount;
        loanAmountEdit.setText(String.format("%1$,.2f", amount));
    }

    public final void refreshViews() {

        // Shows two to four decimals: 3.5 shows as 3.50 and 3.125 as 3.125.
        NumberFormat percent = new DecimalFormat("0.00##");
        loanAmountEdit.setText(String.format("%1$,.2f", MortgageCalculatorActivity.loanAmount));
        termEdit.setText(Integer.toString((int) MortgageCalculatorActivity.loanLength));
        priceEdit.setText(String.format("%1$,.2f", MortgageCalculatorActivity.carPrice));
        downPaymentEdit.setText(String.format("%1$,.2f", MortgageCalculatorActivity.downPaymentAmount));
        rateEdit.setText(percent.format(MortgageCalculatorActivity.interestRate));
        // The layout ids are shifted from their labels: tax_edit holds the trade-in value,
        // insurance_edit the sales tax and extra_edit the other fees. The which codes 6, 7 and 8
        // follow the same order.
        tradeInEdit.setText(String.format("%1$,.2f", MortgageCalculatorActivity.tradeInValue));
        salesTaxEdit.setText(String.format("%1$,.2f", MortgageCalculatorActivity.salesTaxPercent));
        otherFeesEdit.setText(String.format("%1$,.2f", MortgageCalculatorActivity.otherFees));
        // This month-name-first pattern differs from the dd-MMM-yyyy used elsewhere, so whichever
        // runs last decides how the date looks. startDate must be non-null here.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");

        String dateString = dateFormat.format(MortgageCalculatorActivity.startDate);
        dateEdit.setText(dateString);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // check for cancelled
        if (resultCode != Activity.RESULT_OK) {
            // Cancelled or failed results leave every value untouched.
            return;
        }

        if (requestCode == 0) {
            // returns from number dialog
            double amount = data.getDoubleExtra("LoanCalculator.AMOUNT", 0);
            // A missing extra reads as 0, which matches none of the handled cases.
            int which = data.getIntExtra("LoanCalculator.WHICHVALUE", 0);

            // Editing the loan amount back-computes the down payment, so that price minus down payment
            // equals the entered amount. updateLoanAmount isn't called.
            if (which == 1) {
                MortgageCalculatorActivity.loanAmount = amount;

                MortgageCalculatorActivity.downPaymentAmount = MortgageCalculatorActivity.carPrice - MortgageCalculatorActivity.loanAmount;
                double downPayment = MortgageCalculatorActivity.downPaymentAmount;
                downPaymentEdit.setText(String.format("%1$,.2f", downPayment));
                // loan amount changed, update down payment
            } else if (which == 2) {
                // editing price, change loan amount
                MortgageCalculatorActivity.carPrice = amount;
                // Price, down payment, trade-in, sales tax and other fees all recompute the loan
                // amount; length and rate don't.
                updateLoanAmount();
            } else if (which == 3) {
                // editing down payment, change loan amount
                MortgageCalculatorActivity.downPaymentAmount = amount;
                updateLoanAmount();
            } else if (which == 4) {
                // change loan len
                MortgageCalculatorActivity.loanLength = amount;
            } else if (which == 5) {
                // change interest rate
                MortgageCalculatorActivity.interestRate = amount;
            } else if (which == 6) {
                // change trade-in value
                MortgageCalculatorActivity.tradeInValue = amount;
                updateLoanAmount();
            } else if (which == 7) {
                // change sales tax
                MortgageCalculatorActivity.salesTaxPercent = amount;
                updateLoanAmount();
            } else if (which == 8) {
                // change other fees
                MortgageCalculatorActivity.otherFees = amount;
                updateLoanAmount();
            }
            // refresh calculator fragment with new results
            refreshViews();

            // handle calendar callback
        } else if (requestCode == 1) {
            // The result must carry a Date under this key, because it is formatted right after.
            Date selected = (Date) data.getSerializableExtra("com.utilities.mortgagecalculator.date");
            MortgageCalculatorActivity.startDate = selected;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

            String picked = sdf.format(selected.getTime());
            dateEdit.setText(picked);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // read the stored usage count (the value is not used)
        preferences.getInt("com.utilities.mortgagecalculator.count_usage", 0);
        // initialize database
        database = new AdManager(getActivity());
        // The writable database is opened here and again at the end of onResume(); the helper is
        // closed in onPause().
        database.database = database.helper.getWritableDatabase();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calculator_fragment, container, false);

        // initialize spinner
        unitSpinner = view.findViewById(R.id.unit_spinner);
        boolean frequencyMonthly;
        // Any unit other than "year", ignoring case, counts as monthly. Year selects item 0 and
        // anything else item 1.
        if (MortgageCalculatorActivity.termUnit.equalsIgnoreCase("year")) {
            frequencyMonthly = false;
        } else {
            frequencyMonthly = true;
        }

        // Set before the listener is attached, so this call can't run the unit conversion itself.
        unitSpinner.setSelection((frequencyMonthly ? 1 : 0), false);
        unitSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(0, this));

        unitSpinner = view.findViewById(R.id.unit_spinner);

        // To get the views reference from the respective XML Layout elements,
        // and register for required click events on those from button, text, and checkbox fields.
        loanAmountEdit = view.findViewById(R.id.payment_edit);
        // Each MenuClickListener mode number selects that control's action, so numbers must stay
        // distinct per control.
        loanAmountEdit.setOnClickListener(new MenuClickListener(this, 6));
        priceEdit = view.findViewById(R.id.price_edit);
        priceEdit.setOnClickListener(new MenuClickListener(this, 7));
        downPaymentEdit = view.findViewById(R.id.down_edit);
        downPaymentEdit.setOnClickListener(new MenuClickListener(this, 8));
        termEdit = view.findViewById(R.id.term_edit);
        termEdit.setOnClickListener(new MenuClickListener(this, 9));
        rateEdit = view.findViewById(R.id.rate_edit);
        rateEdit.setOnClickListener(new MenuClickListener(this, 10));
        tradeInEdit = view.findViewById(R.id.tax_edit);
        tradeInEdit.setOnClickListener(new MenuClickListener(this, 11));
        salesTaxEdit = view.findViewById(R.id.insurance_edit);
        salesTaxEdit.setOnClickListener(new MenuClickListener(this, 12));
        otherFeesEdit = view.findViewById(R.id.extra_edit);
        otherFeesEdit.setOnClickListener(new MenuClickListener(this, 13));
        Button compareRatesButton = view.findViewById(R.id.reset_button);
        compareRatesButton.setOnClickListener(new MenuClickListener(this, 0));

        // get todays date and display
        Calendar currentDate = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String today = sdf.format(currentDate.getTime());

        dateEdit = view.findViewById(R.id.start_edit);
        // Shows today's date without changing startDate. The refreshViews call at the end of this
        // method replaces this text with startDate.
        dateEdit.setText(today);
        dateEdit.setEnabled(true);
        dateEdit.setOnClickListener(new MenuClickListener(this, 1));

        ImageView loadIcon = view.findViewById(R.id.time_icon);
        loadIcon.setOnClickListener(new MenuClickListener(this, 2));

        Button proEditionButton = view.findViewById(R.id.calculate_button);
        proEditionButton.setOnClickListener(new MenuClickListener(this, 3));
        ImageView saveIcon = view.findViewById(R.id.calc_icon);
        saveIcon.setOnClickListener(new MenuClickListener(this, 4));

        feesIncludedCheckBox = view.findViewById(R.id.percent_checkBox);
        feesIncludedCheckBox.setOnCheckedChangeListener(new CalculatorCheckListener(this, 2));

        Button rateAppButton = view.findViewById(R.id.save_button);
        rateAppButton.setOnClickListener(new MenuClickListener(this, 5));

        // load ads
        AdView adView = view.findViewById(R.id.ad_main);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Log.d("setUser", "reset tab1");
        refreshViews();

        return view;
    }

    @Override
    public final void onPause() {
        // The helper closed here is reopened at the end of onResume().
        super.onPause();

        // close database
        database.helper.close();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Show rate this application dialog
        FragmentActivity context = getActivity();
        SharedPreferences sharedPref = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);

        // Once dontshowagain is true, the counters stop updating and the prompt never appears.
        if (!sharedPref.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = sharedPref.edit();

            // increment launch counter
            long launch_count = sharedPref.getLong("launch_count", 0) + 1;
            // Counted once per onResume() call, so returning to this fragment also increments it.
            editor.putLong("launch_count", launch_count);

            // get date of first launch
            long storedFirstLaunch = sharedPref.getLong("date_firstlaunch", 0L);
            long firstLaunch;
            // A stored 0 means no first launch yet; the current time is recorded in its place.
            if (storedFirstLaunch == 0L) {
                firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", firstLaunch);
            } else {
                firstLaunch = storedFirstLaunch;
            }

            // ask after at least 3 launches and 3 days since the first launch
            if (launch_count >= 3 && (System.currentTimeMillis() >= firstLaunch + 259200000)) {
                // Reached only when launch_count is at least 3 and 259200000 ms (3 × 24 × 3600 ×
                // 1000, three days) have passed since the first recorded call.
                String packageName = context.getPackageName();
                Log.d("APP_NAME", packageName);

                final Dialog dialog = new Dialog(context);
                dialog.setTitle("Rate Auto Loan Calculator");

                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);

                TextView message = new TextView(context);
                message.setText("Would you like to rate our Auto Loan Calculator app? \n(5 star is the best and 1 star is the worst)");
                message.setWidth(240);
                message.setPadding(4, 0, 4, 10);
                layout.addView(message);

                Button rateButton = new Button(context);
                rateButton.setText("Rate Auto Loan Calculator");
                rateButton.setOnClickListener(new RateNowListener(context, packageName, dialog));
                layout.addView(rateButton);

                Button remindButton = new Button(context);
                remindButton.setText("Remind me later");
                remindButton.setOnClickListener(new ModeClickListener(7, dialog));
                layout.addView(remindButton);

                Button noThanksButton = new Button(context);
                noThanksButton.setText("No thanks/Already Rated");
                // Receives this same editor, whose pending count is committed below before any
                // button can be pressed.
                noThanksButton.setOnClickListener(new NoThanksListener(editor, dialog));
                layout.addView(noThanksButton);

                dialog.setContentView(layout);
                dialog.show();
            }
            // commit() writes synchronously and runs whether or not the dialog was shown, so the
            // incremented count is always saved.
            editor.commit();
        }

        Log.d("setUser", "reset tab1");
        refreshViews();
        // Reopens the writable database after the helper was closed in onPause().
        database.database = database.helper.getWritableDatabase();
    }
}
