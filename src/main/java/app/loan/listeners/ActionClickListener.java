/*
 * Builds a plain-text report from the tab's figures and passes it to sendMail, which offers it
 * through an e-mail chooser. The mode picks the report: 4 reads the chart fragment's numeric
 * fields, and any other value reads the text of a summary fragment's views. The fragment must
 * match its mode, or the cast throws.
 */
package app.loan.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.loan.ui.AmortizationChartFragment;
import app.loan.ui.BaseFragment;
import app.loan.ui.LoanSummaryFragment;

import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

/**
 * button1 of the Chart (mode 4, an AmortizationChartFragment) and Detail (mode 5, a
 * LoanSummaryFragment) tabs: sends that tab's figures by e-mail, as ShareActionListener does for
 * the table.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseFragment fragment;

    public ActionClickListener(int mode, BaseFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String report;
        switch (mode) {
            // The chart report has no dates and no cost breakdown, only the five loan totals.
            case 4:
                AmortizationChartFragment chart = (AmortizationChartFragment) fragment;
                // Each %1$,.2f gives grouping and two decimals, so 1234.5 becomes 1,234.50 in a
                // comma locale. Total Payment is derived rather than read: 500 a month over 60
                // payments gives $30,000.00. The (int) cast drops any fraction of termMonths.
                report = "Loan Amount: $" + String.format("%1$,.2f", MortgageCalculatorActivity.loanAmount) + "\n"
                        + "Monthly Payment: $" + String.format("%1$,.2f", chart.monthlyPayment) + "\n"
                        + "Total # Of Payments: " + (int) chart.termMonths + "\n"
                        + "Total Interest Paid: $" + String.format("%1$,.2f", chart.totalInterest) + "\n"
                        + "Total Payment: $" + String.format("%1$,.2f", chart.monthlyPayment * chart.termMonths) + "\n";
                break;
            default:
                // Each label names the value LoanSummaryFragment.updateSummary writes to that view.
                LoanSummaryFragment summary = (LoanSummaryFragment) fragment;
                report = "Loan Amount: " + summary.loanAmountView.getText() + "\n"
                        + "Monthly Payment: " + summary.monthlyPaymentView.getText() + "\n"
                        + "Total # Of Payments: " + summary.termView.getText() + "\n"
                        + "Start Date: " + summary.startDateView.getText() + "\n"
                        + "Pay Off Date: " + summary.payOffDateView.getText() + "\n"
                        + "Total Interest Paid: " + summary.totalInterestView.getText() + "\n"
                        + "Total Payment: " + summary.totalPaymentView.getText() + "\n"
                        + "Down Payment: " + summary.downPaymentView.getText() + "\n"
                        + "Trade In Value: " + summary.tradeInValueView.getText() + "\n"
                        + "Sales Tax: " + summary.salesTaxView.getText() + "\n"
                        + "Other Fees: " + summary.otherFeesView.getText() + "\n"
                        + "Total of All Costs: " + summary.totalCostView.getText() + "\n";
                break;
        }
        // The fragment's activity is the Context that starts the chooser.
        sendMail(fragment.getActivity(), report);
    }

    /** Offers text by e-mail through a chooser; with no e-mail app installed, a toast says so. */
    public static void sendMail(Context context, String text) {
        // The message/rfc822 type narrows the chooser to apps that handle e-mail, and
        // createChooser makes the choice ask every time.
        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        mailIntent.setType("message/rfc822");
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Auto Loan Calculator");
        mailIntent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            context.startActivity(Intent.createChooser(mailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
