/*
 * Robolectric tests open the Input, Detail, Table and Chart pages of the main screen and check the
 * loan figures each shows, the links and e-mail its buttons start, and how tab and page selection
 * follow each other. The pages read static fields of MortgageCalculatorActivity, so a test calls
 * start, sets the fields it needs, and only then lets show select the page; show idles the looper
 * so the page has built its views from those values. start also fixes startDate, which keeps the
 * dates in rows, totals and queries the same on every run.
 */
package com.utilities.mortgagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.loan.ui.AmortizationChartFragment;
import app.loan.ui.AmortizationFragment;
import app.loan.ui.LoanSummaryFragment;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.PieEntry;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The tab/page link and the Detail, Table and Chart tabs, driven through MortgageCalculatorActivity. */
@RunWith(RobolectricTestRunner.class)
public class ResultTabsTest {
    /**
     * Set by start; each call replaces it with a new screen.
     */
    private MortgageCalculatorActivity activity;

    /** The app on its defaults (25,000.00 at 5% for 5 years), starting March 15, 2024. */
    private void start() {
        activity = Robolectric.buildActivity(MortgageCalculatorActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Calendar months count from zero, so 2 is March; setting it after setup overrides the
        // date the activity used at start.
        MortgageCalculatorActivity.startDate = new GregorianCalendar(2024, 2, 15).getTime();
    }

    /** Lays the screen out at a phone's size, as its user sees it. */
    private void layOut() {
        View root = activity.getWindow().getDecorView();
        // Exact specs make the list and charts get real heights, as checked by the table and chart
        // tests.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T show(int page) {
        activity.tabLayout.getTabAt(page).select();
        ShadowLooper.idleMainLooper();
        // The unchecked cast means a page of the wrong type fails only where the caller assigns or
        // casts it.
        return (T) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + page);
    }

    private String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private Intent click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Returns the intent the click started, or null if none.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the e-mail that a click offers through the chooser. */
    private String mail(Fragment f, int id) {
        // The click starts a chooser; the send intent it wraps holds the mail text.
        Intent mail = click(f, id).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        return mail.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** One schedule row as the list shows it: date, interest, principal, total, balance. */
    private String row(AmortizationFragment table, int position) {
        // A null convert view makes the adapter build a fresh row; each child is read as a
        // TextView.
        ViewGroup row = (ViewGroup) table.scheduleList.getAdapter().getView(position, null, table.scheduleList);
        String s = "";
        for (int i = 0; i < row.getChildCount(); i++) {
            // Cells are joined with single spaces: date, interest, principal, total, balance.
            s += (i == 0 ? "" : " ") + ((TextView) row.getChildAt(i)).getText();
        }
        return s;
    }

    @Test
    public void selectingATabShowsItsPageAndSwipingSelectsItsTab() {
        start();
        assertTrue(show(2) instanceof AmortizationFragment);
        assertEquals(2, activity.viewPager.getCurrentItem());
        // Changing the page directly must move the tab selection with it.
        activity.viewPager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        assertEquals(3, activity.tabLayout.getSelectedTabPosition());
        assertTrue(show(1) instanceof LoanSummaryFragment);
        assertTrue(show(0).getView().findViewById(R.id.payment_edit).isShown());
    }

    @Test
    public void detailShowsFiguresOfTheSharedValuesWhenShown() {
        start();
        MortgageCalculatorActivity.loanAmount = 100000;
        MortgageCalculatorActivity.loanLength = 30;
        MortgageCalculatorActivity.interestRate = 6;
        MortgageCalculatorActivity.tradeInValue = 4000;
        MortgageCalculatorActivity.salesTaxPercent = 5;
        MortgageCalculatorActivity.otherFees = 300;
        // The values are set before the page is shown so Detail computes from them.
        LoanSummaryFragment detail = show(1);
        // Sales tax 2,050.00 is 5% of 45,000 minus the 4,000 trade-in, and the total of all costs
        // adds loan payments, down payment, trade-in, tax and fees.
        String[] expected = {"Loan Amount=$100,000.00", "Monthly Payment=$599.55", "Total # of Payments=360",
                "Start Date=Mar 15, 2024", "Pay Off Date=Feb 15, 2054", "Down Payment=$20,000.00",
                "Trade-in Value=$4,000.00", "Sales Tax=$2,050.00", "Other Fees=$300.00",
                "Total Interest Paid=$115,838.19", "Total of Loan Payments=$215,838.19", "Total of All Costs=$242,188.19"};
        int[] ids = {R.id.textView4, R.id.textView8, R.id.textView10, R.id.startDate_sent, R.id.textView12,
                R.id.textView22, R.id.textView24, R.id.textView18, R.id.textView20, R.id.textView14,
                R.id.textView16, R.id.textView6};
        for (int i = 0; i < ids.length; i++) {
            TextView value = detail.getView().findViewById(ids[i]);
            // Each value's label is the first child of the value's parent.
            TextView label = (TextView) ((ViewGroup) value.getParent()).getChildAt(0);
            assertEquals(expected[i], label.getText() + "=" + value.getText());
        }
    }

    @Test
    public void tableSchedulesByMonthAndYearAndOpensItsLinksAndMail() {
        start();
        MortgageCalculatorActivity.loanLength = 1;
        AmortizationFragment table = show(2);
        // A one-year term gives twelve monthly rows.
        assertEquals(12, table.scheduleList.getAdapter().getCount());
        assertEquals("Month", text(table, R.id.headerView));
        // Interest 25,000 × 5% / 12 = 104.17, principal 2,140.19 − 104.17 = 2,036.02, balance
        // 25,000 − 2,036.02 = 22,963.98.
        assertEquals("Mar/2024 $104.17 $2,036.02 $2,140.19 $22,963.98", row(table, 0));
        assertEquals("Feb/2025 $8.88 $2,131.31 $2,140.19 $0.00", row(table, 11));
        layOut();
        // After layout every one of the twelve rows has a view on screen.
        assertTrue(table.scheduleList.getChildCount() >= 12);
        assertEquals("Mar/2024", ((TextView) ((ViewGroup) table.scheduleList.getChildAt(0)).getChildAt(0)).getText());

        click(table, R.id.radioByYear);
        assertEquals("Year", text(table, R.id.headerView));
        // By year the March 2024 to February 2025 payments fall in two rows, 2024 and 2025.
        assertEquals(2, table.scheduleList.getAdapter().getCount());
        assertEquals("2025 $26.60 $4,253.77 $4,280.37 $0.00", row(table, 1));

        Intent print = click(table, R.id.printButton);
        assertEquals(Intent.ACTION_VIEW, print.getAction());
        // The query carries amount, term, start month and year, rate, vehicle price, down payment,
        // trade-in, tax, fees and in=0 for fees not included.
        assertEquals(table.printUrl + "?ma=25000.0&t=1.0&ym=year&sm=3&sy=2024&i=5.0&as=year&vp=45000.0&dp=20000.0"
                + "&tiv=0.0&st=0.0&of=0.0&in=0", print.getDataString());
        // The PDF link reuses the same query as buildQuery returns.
        assertEquals(table.pdfUrl + table.buildQuery(), click(table, R.id.pdfButton).getDataString());

        String mail = mail(table, R.id.rateButton);
        assertTrue(mail, mail.startsWith("Loan Amount: $25,000.00\nMonthly Payment: $2,140.19\nTotal # Of Payments: 12\n"));
        assertTrue(mail, mail.endsWith("Web Version:\n " + table.calculatorUrl + table.buildQuery()));
    }

    @Test
    public void chartKeepsThePieAndOneMonthlyPointPerLine() {
        start();
        AmortizationChartFragment chart = show(3);
        layOut();
        assertTrue(chart.pieChart.getHeight() > 0 && chart.lineChart.getHeight() > 0);
        List<PieEntry> pie = chart.pieChart.getData().getDataSet().getEntries();
        // The first slice is the interest, the second the principal.
        assertEquals(3306.85f, pie.get(0).getValue(), 0.01f);
        assertEquals(25000f, pie.get(1).getValue(), 0.01f);
        LineData lines = chart.lineChart.getData();
        assertEquals(3, lines.getDataSetCount());
        float[] first = {104.17f, 367.61f, 471.78f};
        for (int s = 0; s < 3; s++) {
            List<Entry> points = lines.getDataSetByIndex(s).getEntries();
            // Each line has one point per month, x from 0 to 59; interest 104.17 plus principal
            // 367.61 equals the 471.78 payment.
            assertEquals(60, points.size());
            assertEquals(59f, points.get(59).getX(), 0f);
            assertEquals(first[s], points.get(0).getY(), 0.01f);
        }
    }

    @Test
    public void zeroRateGivesEvenPaymentsOnTheTableAndChart() {
        start();
        MortgageCalculatorActivity.interestRate = 0;
        AmortizationFragment table = show(2);
        // At zero rate each payment is 25,000 / 60 = 416.67, all principal.
        assertTrue(row(table, 0), row(table, 0).startsWith("Mar/2024 $0.00 $416.67 $416.67 "));
        assertEquals(0f, ((AmortizationChartFragment) show(3)).pieChart.getData().getDataSet().getEntries().get(0).getValue(), 0.01f);
    }

    @Test
    public void detailAndChartButtonsMailTheirFigures() {
        start();
        String detail = mail(show(1), R.id.button1);
        assertTrue(detail, detail.startsWith("Loan Amount: $25,000.00\nMonthly Payment: $471.78\nTotal # Of Payments: 60\n"));
        // Total of all costs 48,306.85 is the 28,306.85 paid on the loan plus the 20,000.00 down
        // payment.
        assertTrue(detail, detail.endsWith("Other Fees: $0.00\nTotal of All Costs: $48,306.85\n"));
        // The chart's mail stops after the interest and total payment lines.
        assertEquals("Loan Amount: $25,000.00\nMonthly Payment: $471.78\nTotal # Of Payments: 60\n"
                + "Total Interest Paid: $3,306.85\nTotal Payment: $28,306.85\n", mail(show(3), R.id.button1));
    }

    @Test
    public void scheduleRowsAddUpToTheLoanAndItsInterest() {
        start();
        AmortizationFragment table = show(2);
        click(table, R.id.radioByYear);
        // One row a calendar year: 2024 .. 2029, the 60th payment falling in February 2029.
        assertEquals(6, table.scheduleList.getAdapter().getCount());
        double interest = 0, principal = 0;
        for (int i = 0; i < 6; i++) {
            String[] cols = row(table, i).replace("$", "").replace(",", "").split(" ");
            assertEquals(String.valueOf(2024 + i), cols[0]);
            interest += Double.parseDouble(cols[1]);
            principal += Double.parseDouble(cols[2]);
        }
        // The tolerance allows for cent rounding in each of the six yearly rows.
        assertEquals(3306.85, interest, 0.03);
        assertEquals(25000.00, principal, 0.03);
        // By month the balance before the last payment is that payment's principal, so 0.00 is the true end.
        click(table, R.id.radioByMonth);
        assertTrue(row(table, 58).endsWith(" " + row(table, 59).split(" ")[2]));
    }

    @Test
    public void feesIncludedOnInputReachTheDetailAndTableTotals() {
        start();
        MortgageCalculatorActivity.salesTaxPercent = 5;
        // Ticking the box adds the 2,250.00 tax on 45,000 to the amount financed, and 50,854.47
        // matches payments on 27,250.00 plus the 20,000.00 down payment.
        click(show(0), R.id.percent_checkBox);
        assertEquals("$50,854.47", text(show(1), R.id.textView6));
        AmortizationFragment table = show(2);
        assertTrue(mail(table, R.id.rateButton).contains("Total of All Costs: $50,854.47\n"));
        // in=1 marks fees as included, in=0 below as not included.
        assertTrue(table.buildQuery().endsWith("&in=1"));

        // A fresh main screen shows the box unticked, and the totals add tax and fees again.
        start();
        MortgageCalculatorActivity.salesTaxPercent = 5;
        assertFalse(((CheckBox) show(0).getView().findViewById(R.id.percent_checkBox)).isChecked());
        // Unticked, 50,556.85 is 28,306.85 in payments plus 20,000.00 down plus 2,250.00 tax.
        assertEquals("$50,556.85", text(show(1), R.id.textView6));
        assertTrue(((AmortizationFragment) show(2)).buildQuery().endsWith("&in=0"));
    }

    @Test
    public void termInMonthsGivesTheSameCountOnEveryTab() {
        start();
        // Sixty months gives the same 60 payments and 3,306.85 interest as the five-year default.
        MortgageCalculatorActivity.termUnit = "Month";
        MortgageCalculatorActivity.loanLength = 60;
        assertEquals("60", text(show(1), R.id.textView10));
        assertEquals(60, ((AmortizationFragment) show(2)).scheduleList.getAdapter().getCount());
        AmortizationChartFragment chart = show(3);
        assertEquals(60, chart.lineChart.getData().getDataSetByIndex(0).getEntries().size());
        assertEquals(3306.85f, chart.pieChart.getData().getDataSet().getEntries().get(0).getValue(), 0.01f);
    }
}
