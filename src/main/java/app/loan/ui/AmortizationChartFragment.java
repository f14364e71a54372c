/*
 * Builds a chart page for the loan held in MortgageCalculatorActivity's static fields.
 * onCreateView first derives the monthly rate, the term in months, the fixed payment and the total
 * interest, stores them in the public fields, and uses them for both charts. A pie chart splits
 * the lifetime payments into interest and principal as percentages. A month-by-month amortization
 * loop then feeds interest, principal and payment series into a line chart whose axes are scaled
 * from the term and the payment. The shared values must be set before this view is created,
 * because nothing here reads them again afterwards.
 */
package app.loan.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.loan.listeners.ActionClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.utilities.mortgagecalculator.R;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AmortizationChartFragment extends BaseFragment {

	public PieChart pieChart;
	public LineChart lineChart;

	// global
	public double monthlyPayment;
	/**
	 * Term length in months, held as a double so it can go straight into Math.pow and be compared
	 * with the int loop counter.
	 */
	public double termMonths;
	/**
	 * Periodic rate as a fraction, e.g. an interestRate of 6 gives 6 / 12 / 100 = 0.005.
	 */
	public double monthlyRate;
	/**
	 * Lifetime payments minus principal; this becomes the Interest slice of the pie.
	 */
	public double totalInterest;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.chart_fragment, container, false);
		// loading ads
		AdView mAdView = (AdView) view.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// set main variables
		monthlyRate = MortgageCalculatorActivity.interestRate / 12 / 100;
		if (monthlyRate == 0) // a zero rate takes the tiny rate named below, as on the Detail tab
			monthlyRate = 0.00000001 / 12 / 100;
		// loanLength counts months unless termUnit is "year" (any case), as in LoanSummaryFragment.
		termMonths = MortgageCalculatorActivity.loanLength;
		if (MortgageCalculatorActivity.termUnit.equalsIgnoreCase("year"))
			termMonths = MortgageCalculatorActivity.loanLength * 12;
		// Fixed annuity payment P·r / (1 − (1 + r)^−n): for 100,000 at 6% over 360 months, r =
		// 0.005 and 1.005^360 ≈ 6.0226, so the payment is about 599.55.
		monthlyPayment = (MortgageCalculatorActivity.loanAmount * monthlyRate)
				/ (1 - 1 / Math.pow(1 + monthlyRate, termMonths));
		// Continuing the example, 599.55 × 360 − 100,000 ≈ 115,838 of interest.
		totalInterest = monthlyPayment * termMonths
				- MortgageCalculatorActivity.loanAmount;

		Button emailButton = (Button) view.findViewById(R.id.button1);
		// Hands this fragment to ActionClickListener with mode 4 for the button's clicks.
		emailButton.setOnClickListener(new ActionClickListener(4, this));

		// chart 1
		// add interest and principal
		pieChart = (PieChart) view.findViewById(R.id.interest_chart);
		// configure chart
		pieChart.setUsePercentValues(true);
		pieChart.getDescription().setEnabled(false);
		pieChart.setExtraOffsets(5, 10, 5, 5);
		// add data
		ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
		// With percent values on, slices show shares of interest plus principal: the example gives
		// 115,838 / 215,838 ≈ 53.7% interest and 46.3% principal.
		entries.add(new PieEntry((float) totalInterest, "Interest"));
		entries.add(new PieEntry((float) MortgageCalculatorActivity.loanAmount,
				"Principal"));
		PieDataSet dataSet = new PieDataSet(entries, "Total Payments");
		dataSet.setSliceSpace(3f);
		dataSet.setSelectionShift(5f);
		// add a lot of colors
		ArrayList<Integer> colors = new ArrayList<Integer>();
		// Slices take colors from this list in entry order, so with two entries the first two
		// colors show.
		for (int c : ColorTemplate.VORDIPLOM_COLORS)
			colors.add(c);

		colors.add(ColorTemplate.getHoloBlue());
		dataSet.setColors(colors);

		PieData data = new PieData(dataSet);
		// format value
		DecimalFormat df = new DecimalFormat("###,###,##0.0");
		// One decimal place with digit grouping, so a share of 53.66 prints as 53.7 followed by
		// the percent sign.
		data.setValueFormatter(new PercentFormatter(df));
		data.setValueTextSize(11f);
		data.notifyDataChanged();
		// set data to chart
		pieChart.setData(data);

		// undo all highlights
		pieChart.highlightValues(null);

		pieChart.invalidate();

		Legend pieLegend = pieChart.getLegend();
		pieLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
		pieLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
		pieLegend.setOrientation(Legend.LegendOrientation.VERTICAL);
		pieLegend.setDrawInside(false);
		pieLegend.setXEntrySpace(7f);
		pieLegend.setYEntrySpace(0f);
		pieLegend.setYOffset(0f);
		pieLegend.setTextColor(Color.WHITE);

		// entry label styling
		pieChart.setEntryLabelColor(Color.WHITE);
		pieChart.setEntryLabelTextSize(12f);
		

		// chart 2
		// add interest, principal and payment lines
		lineChart = (LineChart) view.findViewById(R.id.amortization_chart);

		// configure chart
		lineChart.getDescription().setEnabled(false);

		// chart entries
		ArrayList<Entry> interestValues = new ArrayList<Entry>();
		ArrayList<Entry> principalValues = new ArrayList<Entry>();
		ArrayList<Entry> paymentValues = new ArrayList<Entry>();
		// calculations
		double loanBalance = MortgageCalculatorActivity.loanAmount;
		double interestPayment;
		double principalPayment;
		double totalPayment;
	

		// start to build main calculations
		// find last day
		Calendar endDate = new GregorianCalendar();
		endDate.setTime(MortgageCalculatorActivity.startDate);
		endDate.add(Calendar.MONTH, (int) termMonths);
		endDate.getTime();

		DecimalFormat df1 = new DecimalFormat("0.00##");
		DateFormat df2 = new SimpleDateFormat("MMM dd, yyyy"); // format the date
		DateFormat df3 = new SimpleDateFormat("MMM/yyyy"); // format the date
		DateFormat df4 = new SimpleDateFormat("yyyy"); // format the date

		Calendar cal = new GregorianCalendar();
		// One pass per payment month, i from 1 up to termMonths, so a fractional termMonths is cut
		// to whole months. Interest comes from the balance before the payment, principal is the
		// rest of the fixed payment, and the balance drops by that principal: in the example,
		// month 1 is 500 interest, 99.55 principal, leaving 99,900.45.
		for (int i = 1; i <= termMonths; i++) {
			interestPayment = loanBalance * monthlyRate;
			principalPayment = monthlyPayment - interestPayment;
			// Re-adding the two parts gives back monthlyPayment each month, so the payment series
			// is a flat line.
			totalPayment = interestPayment + principalPayment;
			loanBalance = loanBalance - principalPayment;
			String checked_date = "";
			// The single Calendar is reset to the start date on each pass and then moved i − 1
			// months, so payment 1 falls in the start month.
			cal.setTime(MortgageCalculatorActivity.startDate);
			cal.add(Calendar.MONTH, (i - 1));
			Date yearDate = cal.getTime();

			checked_date = df3.format(yearDate);
			String c_interestPayment = "$"
					+ String.format("%1$,.2f", (interestPayment));
			String c_principalPayment = "$"
					+ String.format("%1$,.2f", (principalPayment));
			String c_totalPayment = "$"
					+ String.format("%1$,.2f", (totalPayment));
			// The last month formats a balance of zero rather than the running value, which can
			// keep a small floating-point remainder.
			if (termMonths == i) {
				String c_loan_balance = "$"
						+ String.format("%1$,.2f", (0.00));
				String c_totalInterest = String.format("%1$,.2f", (0.00));
				
			} else {
				String c_loan_balance = "$"
						+ String.format("%1$,.2f", (loanBalance));
				String c_totalInterest = String.format("%1$,.2f", loanBalance);
			
			}
			// build chart entries
			interestValues.add(new Entry(i - 1, (float) interestPayment));
			principalValues.add(new Entry(i - 1, (float) principalPayment));
			paymentValues.add(new Entry(i - 1, (float) totalPayment));

			// Logs each month's interest and principal under the "testLoan" tag.
			Log.d("testLoan", interestPayment + ":" + principalPayment);

		}

		// payment lines
		if (lineChart.getData() != null
				&& lineChart.getData().getDataSetCount() > 0) {
			LineDataSet interestSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
			LineDataSet principalSet = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
			LineDataSet paymentSet = (LineDataSet) lineChart.getData().getDataSetByIndex(2);

			interestSet.setValues(interestValues);
			interestSet.notifyDataSetChanged();

			principalSet.setValues(principalValues);
			principalSet.notifyDataSetChanged();

			paymentSet.setValues(paymentValues);
			paymentSet.notifyDataSetChanged();

			// let the chart know it's data has changed
			lineChart.getData().notifyDataChanged();
			// Both the data and the chart are notified so the chart recomputes its ranges before
			// redrawing.
			lineChart.notifyDataSetChanged();
		} else {

			// create the data sets

			LineDataSet interestSet = new LineDataSet(interestValues, "Interest");
			interestSet.setAxisDependency(AxisDependency.LEFT);
			interestSet.setColor(Color.RED);
			interestSet.setDrawCircles(false);
			interestSet.setDrawValues(false);
			interestSet.setLineWidth(1f);
			interestSet.setFillAlpha(65);
			interestSet.setDrawFilled(false);
			interestSet.setFillColor(ColorTemplate.getHoloBlue());
			interestSet.setHighLightColor(Color.rgb(244, 117, 117));

			LineDataSet principalSet = new LineDataSet(principalValues, "Principal");
			principalSet.setAxisDependency(AxisDependency.RIGHT);
			principalSet.setColor(Color.rgb(51, 181, 229));
			principalSet.setDrawFilled(false);
			principalSet.setLineWidth(2f);
			principalSet.setFillAlpha(65);
			principalSet.setDrawCircles(false);
			principalSet.setDrawValues(false);
			principalSet.setHighLightColor(Color.rgb(244, 117, 117));

			LineDataSet paymentSet = new LineDataSet(paymentValues, "Payment");
			paymentSet.setAxisDependency(AxisDependency.RIGHT);
			paymentSet.setDrawFilled(false);
			paymentSet.setDrawCircles(false);
			paymentSet.setLineWidth(2f);
			paymentSet.setDrawValues(false);
			paymentSet.setFillAlpha(65);
			paymentSet.setColor(Color.YELLOW);
			paymentSet.setHighLightColor(Color.rgb(244, 117, 117));

			// The argument order fixes indexes 0, 1 and 2, which the update branch reads back.
			LineData lineData = new LineData(interestSet, principalSet, paymentSet);

			lineData.notifyDataChanged();
			lineData.setValueTextSize(9f);
			// embed data
			lineChart.setData(lineData);

		}

		// The lines are drawn from left to right over 2500 ms.
		lineChart.animateX(2500);
		// legend
		Legend legend = lineChart.getLegend();
		legend.setForm(Legend.LegendForm.LINE);
		legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
		legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
		legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
		legend.setDrawInside(false);
		// x axis
		XAxis xAxis = lineChart.getXAxis();
		xAxis.setTextSize(11f);
		xAxis.setTextColor(Color.WHITE);
		xAxis.setDrawAxisLine(false);
		xAxis.setDrawGridLines(false);
		xAxis.setAxisMinimum(0f);
		// The x axis spans 0 to termMonths, one unit per month.
		xAxis.setAxisMaximum((float) termMonths);

		// y axis
		YAxis leftAxis = lineChart.getAxisLeft();
		leftAxis.setTextColor(ColorTemplate.getHoloBlue());
		// Rounds the payment up to the next 100: 599.55 → ceil(5.9955) = 6 → 600. While interest
		// and principal are both positive, each stays at or below the payment, so all three lines
		// fit under this maximum.
		leftAxis.setAxisMaximum((int) Math
				.ceil(monthlyPayment / 100) * 100);
		leftAxis.setAxisMinimum(0f);
		leftAxis.setDrawGridLines(true);
		leftAxis.setGranularityEnabled(true);
		leftAxis.setTextColor(Color.WHITE);

		YAxis rightAxis = lineChart.getAxisRight();
		// Only the left axis shows labels.
		rightAxis.setEnabled(false);

		return view;
	}
}
