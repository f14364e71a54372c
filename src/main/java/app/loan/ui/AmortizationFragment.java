/*
 * Builds a loan amortization schedule from the loan values held in static fields of
 * MortgageCalculatorActivity, shows it in a list and also writes it as a plain-text report.
 * onCreateView finds the views, wires the radio buttons and the print and pdf buttons, calls
 * buildSchedule, then loads a banner ad. buildSchedule works out the fixed monthly payment and
 * walks every payment month to split interest from principal. It emits one row per month or one
 * per calendar year, depending on showByYear. buildQuery turns the same static values into a query
 * string, and the by-month radio chooses the schedule unit.
 */
package app.loan.ui;

import android.text.format.DateFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.utilities.mortgagecalculator.R;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class AmortizationFragment extends BaseFragment {
    public ListView scheduleList;
    public TextView headerView;

    /**
     * Raw list of MortgageFields rows backing the list adapter; buildSchedule clears and refills
     * it on every call.
     */
    public final ArrayList rows = new ArrayList();
    /**
     * Plain-text copy of the schedule, rebuilt from an empty string on each buildSchedule: a
     * summary block, a header line, then one line per emitted row.
     */
    public String report;

    public RadioButton monthRadio;
    public Button emailButton;

    public String calculatorUrl;
    public String printUrl;
    public String pdfUrl;

    /**
     * Returns a string that starts with "?" and is meant to follow a base address. Each value is
     * appended with Java's default number-to-text conversion, so a double such as 10000.0 appears
     * as "10000.0".
     */
    public final String buildQuery() {
        String byYear = "year";

        if (monthRadio.isChecked())
            byYear = "month";

        // The fees flag is sent as 1 or 0, not as true or false.
        int feesIncluded = 0;

        if (MortgageCalculatorActivity.feesIncluded)
            feesIncluded = 1;

        return "?"
                + "ma=" + MortgageCalculatorActivity.loanAmount
                + "&t=" + MortgageCalculatorActivity.loanLength
                + "&ym=" + MortgageCalculatorActivity.termUnit
                + "&sm=" + DateFormat.format("M", MortgageCalculatorActivity.startDate)
                + "&sy=" + DateFormat.format("yyyy", MortgageCalculatorActivity.startDate)
                + "&i=" + MortgageCalculatorActivity.interestRate
                + "&as=" + byYear
                + "&vp=" + MortgageCalculatorActivity.carPrice
                + "&dp=" + MortgageCalculatorActivity.downPaymentAmount
                + "&tiv=" + MortgageCalculatorActivity.tradeInValue
                + "&st=" + MortgageCalculatorActivity.salesTaxPercent
                + "&of=" + MortgageCalculatorActivity.otherFees
                + "&in=" + feesIncluded;

    }

    /**
     * Must run after onCreateView has set headerView, scheduleList and emailButton, since it
     * writes to all three.
     */
    public final void buildSchedule() {
        // Alias of rows, not a copy: clearing and adding through vector changes the field itself.
        List<MortgageFields> vector = rows;
        vector.clear();
        report = "";

        double paymentPerPeriod = 0.0;
        double interestPerMonth = 0.0;
        double periods = 0.0;
        double totalInterest = 0.0;
        double totalPayment = 0.0;
        double monthLoanLength = 0.0;



        double runningBalance = 0.0;

        double downPayment = 0.0;
        double tradeInValue = 0.0;
        double salesTax = 0.0;
        double otherFees = 0.0;
        double totalCost = 0.0;

        double loanAmount = MortgageCalculatorActivity.loanAmount;
        double carPrice = MortgageCalculatorActivity.carPrice;
        downPayment = MortgageCalculatorActivity.downPaymentAmount;
        double salesTaxPercent = MortgageCalculatorActivity.salesTaxPercent;
        otherFees = MortgageCalculatorActivity.otherFees;
        tradeInValue = MortgageCalculatorActivity.tradeInValue;
        // Sales tax is charged on the price minus the trade-in. For example, a price of 20000 at
        // 5% with a 4000 trade-in gives 1000 - 200 = 800.
        salesTax = (carPrice * (salesTaxPercent / 100.0)) - ((salesTaxPercent / 100.0) * tradeInValue);

        double allFees = otherFees;
        //fees that are not included in the loan are added to the total cost on the report
        if (!MortgageCalculatorActivity.feesIncluded) {
            // When fees are not in the loan, other fees plus sales tax go into the total cost; 500
            // in fees and 800 in tax add 1300. When they are in the loan, nothing is added.
            allFees = allFees + salesTax + 0.0;
        } else {
            allFees = 0.0;
        }

        runningBalance = loanAmount;
        monthLoanLength = MortgageCalculatorActivity.loanLength;
        // loanLength counts months unless termUnit is "year" (any case); 30 years gives
        // 360 payments.
        if (MortgageCalculatorActivity.termUnit.equalsIgnoreCase("year")) {
            monthLoanLength = MortgageCalculatorActivity.loanLength * 12.0;
        }

        // The annual percentage becomes a monthly fraction; 6% gives 6 / 12 / 100 = 0.005.
        double r = MortgageCalculatorActivity.interestRate / 12.0 / 100.0;
        // A zero rate would make R below 0/0; it takes the tiny rate LoanSummaryFragment uses.
        if (r == 0) r = 0.00000001 / 12.0 / 100.0;
        double pv = loanAmount;
        // Standard fixed-payment formula. For a loan of 10000 at r = 0.005 over 12 months: 50 / (1
        // - 1/1.005^12) = 50 / 0.058095 ≈ 860.66 per month.
        double R = r * pv / (1.0 - 1.0 / Math.pow((1.0 + r), monthLoanLength));

        paymentPerPeriod = R;
        periods = monthLoanLength;
        interestPerMonth = r;
        totalPayment = R * monthLoanLength;
        // With the example above, 860.66 × 12 ≈ 10327.97 in payments, so about 327.97 in interest.
        totalInterest = totalPayment - loanAmount;
        // The trade-in value is counted as part of what the buyer spends, together with the down
        // payment and any fees not in the loan.
        totalCost = totalPayment + downPayment + allFees + tradeInValue;

        Calendar cal = new GregorianCalendar();
        cal.setTime(MortgageCalculatorActivity.startDate);

        // The last payment falls periods - 1 months after the first. For example, a January start
        // with 12 payments pays off in December of the same year.
        cal.add(Calendar.MONTH, (int) periods - 1);
        Date endDate = cal.getTime();

        // These use the device's default locale for month names. The full date goes to the report
        // header, month/year to monthly rows and the year alone to yearly rows.
        java.text.DateFormat initialDateFormat = new SimpleDateFormat("MMM dd, yyyy");
        java.text.DateFormat resultDateFormat = new SimpleDateFormat("MMM/yyyy");
        java.text.DateFormat yearDateFormat = new SimpleDateFormat("yyyy");

        ResultArrayAdapter resultAdapter;

        report += "Loan Amount: $" + String.format("%1$,.2f", MortgageCalculatorActivity.loanAmount) + "\n";
        report += "Monthly Payment: $" + String.format("%1$,.2f", paymentPerPeriod) + "\n";
        report += "Total # Of Payments: " + String.valueOf((int) periods) + "\n";
        report += "Start Date: " + initialDateFormat.format(MortgageCalculatorActivity.startDate) + "\n";
        report += "Pay Off Date: " + initialDateFormat.format(endDate) + "\n";
        report += "Down Payment: $" + String.format("%1$,.2f", downPayment) + "\n";
        report += "Trade In Value: $" + String.format("%1$,.2f", tradeInValue) + "\n";
        report += "Sales Tax: $" + String.format("%1$,.2f", salesTax) + "\n";
        report += "Other Fees: $" + String.format("%1$,.2f", otherFees) + "\n";
        report += "Total Interest Paid: $" + String.format("%1$,.2f", totalInterest) + "\n";
        report += "Total Payment: $" + String.format("%1$,.2f", totalPayment) + "\n";
        report += "Total of All Costs: $" + String.format("%1$,.2f", totalCost) + "\n";
        report += "\n";
        report += "Year               Interest               Principal               Total               Balance" + "\n";

        MortgageFields entry;

        double yearlyInterest = 0.0;
        double yearlyPrincipal = 0.0;

        double p = 0.0;
        double i = 0.0;

        // The static showByYear flag, not the radio buttons, chooses between yearly and monthly
        // rows here.
        if (MortgageCalculatorActivity.showByYear) {
            headerView.setText("Year");
            for (int month = 1; month <= periods; month++) {
                //	the interest part of payment is the unpaid/current balance * the monthly interest rate
                i = runningBalance * interestPerMonth;

                //	the principal part of payment is the	constant regular payment - interest part
                p = paymentPerPeriod - i;

                //reducing the current balance by principal part of current payment
                runningBalance = runningBalance - p;

                yearlyInterest = yearlyInterest + i;
                yearlyPrincipal = yearlyPrincipal + p;

                // The calendar is reset to the start date each month instead of stepping one month
                // at a time. Month addition clamps the day (the 31st becomes the 28th in
                // February), and stepping would carry that clamped day into later months.
                cal.setTime(MortgageCalculatorActivity.startDate);
                cal.add(Calendar.MONTH, month - 1);
                endDate = cal.getTime();

                int monthNo = cal.get(Calendar.MONTH) + 1;

                // A yearly row closes at each December or at the last payment. A loan starting in
                // October therefore gets a first row that covers only October to December.
                if (monthNo == 12 || month == periods) {
                    MortgageFields fields = new MortgageFields();
                    fields.date = yearDateFormat.format(endDate);
                    fields.interest = "$" + String.format("%1$,.2f", yearlyInterest);

                    double total = yearlyPrincipal + yearlyInterest;

                    fields.principal = "$" + String.format("%1$,.2f", yearlyPrincipal);
                    fields.total = "$" + String.format("%1$,.2f", total);

                    String balanceString = "";

                    // The last row shows $0.00 instead of runningBalance, which after repeated
                    // floating-point subtraction may be a tiny non-zero amount.
                    if (periods == month) {
                        fields.balance = "$" + String.format("%1$,.2f", 0.0);
                        balanceString = "$" + String.format("%1$,.2f", 0.0);
                    } else {
                        fields.balance = "$" + String.format("%1$,.2f", runningBalance);
                        balanceString = "$" + String.format("%1$,.2f", runningBalance);
                    }

                    vector.add(fields);

                    report += yearDateFormat.format(endDate) + "               $" + String.format("%1$,.2f", yearlyInterest) + "               $" + String.format("%1$,.2f", yearlyPrincipal) + "               $" + String.format("%1$,.2f", total) + "               " + balanceString + "\n";

                    // The sums are reset only after a row is emitted, so each row holds exactly
                    // the months since the previous one.
                    yearlyInterest = 0.0;
                    yearlyPrincipal = 0.0;

                }
            }
        } else {
            headerView.setText("Month");
            for (int month = 1; month <= periods; month++) {
                //	the interest part of payment is the unpaid/current balance * the monthly interest rate
                i = runningBalance * interestPerMonth;

                //	the principal part of payment is the	constant regular payment - interest part
                p = paymentPerPeriod - i;

                // A fresh object per month, because the list keeps a reference to every entry
                // added.
                entry = new MortgageFields();

                //reducing the current balance by principal part of current payment
                runningBalance = runningBalance - p;
                cal.setTime(MortgageCalculatorActivity.startDate);
                cal.add(Calendar.MONTH, month - 1);
                endDate = cal.getTime();

                entry.date = resultDateFormat.format(endDate);
                entry.interest = "$" + String.format("%1$,.2f", i);
                entry.principal = "$" + String.format("%1$,.2f", p);
                double total = p + i;
                entry.total = "$" + String.format("%1$,.2f", total);

                String balanceString = "";

                // As in the yearly branch, the final balance is shown as zero rather than the
                // computed remainder.
                if (periods == month) {
                    entry.balance = "$" + String.format("%1$,.2f", 0.0);
                    balanceString = "$" + String.format("%1$,.2f", 0.0);
                } else {
                    entry.balance = "$" + String.format("%1$,.2f", runningBalance);
                    balanceString = "$" + String.format("%1$,.2f", runningBalance);
                }

                vector.add(entry);

                report += resultDateFormat.format(endDate) + "               $" + String.format("%1$,.2f", i) + "               $" + String.format("%1$,.2f", p) + "               $" + String.format("%1$,.2f", total) + "               " + balanceString + "\n";
            }
        }

        // A new adapter over the refilled list replaces any earlier one, so each rebuild redraws
        // the whole list.
        resultAdapter = new ResultArrayAdapter(this, vector);
        scheduleList.setAdapter(resultAdapter);

        // The email listener is attached after the report is filled, with action code 2, next to
        // print (0) and pdf (1).
        emailButton.setOnClickListener(new ShareActionListener(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        View result = inflater.inflate(R.layout.fragment_car_loan_amortization, container, false);

        scheduleList = (ListView) result.findViewById(R.id.listview);
        headerView = (TextView) result.findViewById(R.id.headerView);

        emailButton = (Button) result.findViewById(R.id.rateButton);

        Button printButton = (Button) result.findViewById(R.id.printButton);
        Button pdfButton = (Button) result.findViewById(R.id.pdfButton);

        calculatorUrl = "https://loanhelper.example/car-loan-calculator.php";
        printUrl = "https://loanhelper.example/print-car-loan.php";
        pdfUrl = "https://loanhelper.example/save-pdf-car-loan.php";

        RadioButton byYearRadioButton = (RadioButton) result.findViewById(R.id.radioByYear);
        monthRadio = (RadioButton) result.findViewById(R.id.radioByMonth);

        byYearRadioButton.setOnCheckedChangeListener(new CalculatorCheckListener(this, 0));
        monthRadio.setOnCheckedChangeListener(new CalculatorCheckListener(this, 1));

        printButton.setOnClickListener(new ShareActionListener(this, 0));
        pdfButton.setOnClickListener(new ShareActionListener(this, 1));

        // Must follow the findViewById calls above, because it writes to headerView, scheduleList
        // and emailButton.
        buildSchedule();

        // The banner ad is requested only after the schedule has been built, using a default
        // request.
        AdView adView = (AdView) result.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        return result;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Lifecycle trace only; the base onResume has already attached the back-key handler.
        Log.d("lifecyle", "onResume");
    }
}
