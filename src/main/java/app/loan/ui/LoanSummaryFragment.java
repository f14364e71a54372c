package app.loan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.loan.listeners.ActionClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.utilities.mortgagecalculator.R;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Shows loan totals and monthly costs read from the static fields of MortgageCalculatorActivity.
 */
public class LoanSummaryFragment extends BaseFragment {

	
	// fields
	public TextView loanAmountView;
	public TextView monthlyPaymentView;
	public TextView termView;
	public TextView payOffDateView;
	public TextView startDateView;
	public TextView totalInterestView;
	public TextView totalPaymentView;
	public TextView salesTaxView;
	public TextView downPaymentView;
	public TextView otherFeesView;
	public TextView tradeInValueView;
	public TextView totalCostView;
	/**
	 * Recomputes and writes every view. The views must already be bound by onCreateView.
	 */
	public final void updateSummary() {
		double feesOutsideLoan;
		double carPrice = MortgageCalculatorActivity.carPrice;
		double downPaymentAmount = MortgageCalculatorActivity.downPaymentAmount;
		double salesTaxPercent = MortgageCalculatorActivity.salesTaxPercent;
		double otherFees = MortgageCalculatorActivity.otherFees;
		double tradeInValue = MortgageCalculatorActivity.tradeInValue;

		//calc sales tax
		double salesTax = (salesTaxPercent / 100 * carPrice)
				- (salesTaxPercent / 100 * tradeInValue);

		
				//calc fees paid outside the loan
				feesOutsideLoan = 0;
				// Tax is salesTaxPercent of carPrice less tradeInValue. For example,
				// 1.2 on 200,000 with no extra payment gives 2,400. Other fees and tax count toward
				// feesOutsideLoan only when feesIncluded is false.
				if (!MortgageCalculatorActivity.feesIncluded) {					
					feesOutsideLoan = otherFees + salesTax;
				}
			
				double monthlyPayment;
				double paymentCount;
				double termMonths;
				double totalInterest;
				// A "year" frequency (any case) means loanLength is in years and is multiplied by
				// 12. Otherwise it is already a count of months. paymentCount and termMonths hold the same
				// value.
				if (MortgageCalculatorActivity.termUnit
						.equalsIgnoreCase("year")) {
					paymentCount = MortgageCalculatorActivity.loanLength * 12;
					termMonths = paymentCount;
				} else {
					paymentCount = MortgageCalculatorActivity.loanLength;
					termMonths = MortgageCalculatorActivity.loanLength;
				}
				// A zero rate would make the payment formula 0/0. With this tiny rate the payment
				// comes out at about loanAmount / termMonths. The rate is written back to the
				// shared static, so other screens read it too.
				if(MortgageCalculatorActivity.interestRate == 0.0d){
					MortgageCalculatorActivity.interestRate = 0.00000001;
				}
				
				// The annual percent is divided by 12 and by 100, e.g. 6 gives 0.005. The payment
				// below uses loanAmount, not the carPrice used for tax.
				double monthlyRate = MortgageCalculatorActivity.interestRate / 12 / 100;

			
				// main calculations
				// monthly payment
				monthlyPayment = (MortgageCalculatorActivity.loanAmount * monthlyRate)
						/ (1 - 1 / Math.pow(1 + monthlyRate, termMonths));
				// total loan payments
				totalInterest = (monthlyPayment * termMonths)
						- MortgageCalculatorActivity.loanAmount;
				
				double totalLoanMonthlyPayments = monthlyPayment * termMonths;
				
				// Adds the lifetime total of loan payments to the down payment, feesOutsideLoan and
				// tradeInValue.
				double totalCost = totalLoanMonthlyPayments + downPaymentAmount
						+ feesOutsideLoan + tradeInValue;
				
			

				DateFormat df2 = new SimpleDateFormat("MMM dd, yyyy"); // format the date
				
				// last payment date
				Calendar endDate = new GregorianCalendar();
				endDate.setTime(MortgageCalculatorActivity.startDate);
				// The start date plus paymentCount − 1 months is the date of the last payment. For example,
				// 360 payments end 359 months after the start. payOffDateView shows this date.
				endDate.add(Calendar.MONTH, (int) paymentCount - 1);
				Date payOffDate = endDate.getTime();
				
				
				// assign amount values
				loanAmountView.setText(("$" + String.format("%1$,.2f",
						MortgageCalculatorActivity.loanAmount)));
				monthlyPaymentView.setText(("$" + String.format("%1$,.2f",
						(monthlyPayment))));
				termView.setText(String.valueOf((int) paymentCount));
				startDateView.setText(df2.format(MortgageCalculatorActivity.startDate));
				payOffDateView.setText(df2.format(payOffDate));
				totalInterestView.setText(("$" + String.format("%1$,.2f",
						totalInterest)));
				totalPaymentView.setText(("$" + String.format("%1$,.2f",
						(totalLoanMonthlyPayments))));
				salesTaxView.setText(("$" + String.format("%1$,.2f",
						(salesTax))));
				otherFeesView.setText(("$" + String.format("%1$,.2f",
						(MortgageCalculatorActivity.otherFees))));
				downPaymentView.setText(("$" + String.format("%1$,.2f",
						(downPaymentAmount))));
				tradeInValueView.setText(("$" + String.format("%1$,.2f",
						(tradeInValue))));
				totalCostView.setText(("$" + String.format("%1$,.2f",
						(totalCost))));
	}

	
	// refresh information when the page becomes visible
	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		// Recomputes whenever the page is shown, since other pages may have changed the shared
		// values.
		// A pager may show the page before onCreateView has bound the views; onCreateView then
		// computes them itself.
		super.setUserVisibleHint(isVisibleToUser);

		if (isVisibleToUser && loanAmountView != null) {			
			updateSummary();
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.loan_fragment, container, false);

		// assign variables
		loanAmountView = (TextView) view.findViewById(R.id.textView4);
		monthlyPaymentView = (TextView) view.findViewById(R.id.textView8);
		termView = (TextView) view.findViewById(R.id.textView10);
		payOffDateView = (TextView) view.findViewById(R.id.textView12);
		startDateView = (TextView) view.findViewById(R.id.startDate_sent);
		totalInterestView = (TextView) view.findViewById(R.id.textView14);
		totalPaymentView = (TextView) view.findViewById(R.id.textView16);
		salesTaxView = (TextView) view.findViewById(R.id.textView18);
		otherFeesView = (TextView) view.findViewById(R.id.textView20);
		downPaymentView = (TextView) view.findViewById(R.id.textView22);
		tradeInValueView = (TextView) view.findViewById(R.id.textView24);
		totalCostView = (TextView) view.findViewById(R.id.textView6);
	
		Button emailButton = (Button) view.findViewById(R.id.button1);
		emailButton.setOnClickListener(new ActionClickListener(5, this));


		// Runs only after all the views above are bound, since updateSummary writes to each of
		// them.
		updateSummary();
		//ads
		// loading ads
		AdView mAdView = (AdView) view.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		return view;

	}
}
