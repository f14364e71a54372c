/*
 * Lists saved mortgages from the local database in a window of full width and content height, and
 * lets the user pick one to send back to the calling screen. onCreate opens the database, reads
 * every row ordered by name into mortgages, hands that list to the adapter, toggles the empty view
 * and email button, and builds a plain-text summary of each loan in summary. A tap returns the
 * chosen loan's fields with result code 1, which MortgageCalculatorActivity.onActivityResult reads
 * under the same keys. The database is closed on pause and reopened on resume.
 */
package com.utilities.mortgagecalculator.activities;

import handlers.ViewClickListener;

import app.loan.ui.AdManager;
import app.loan.ui.LoanListAdapter;
import app.loan.ui.MortgageData;

import com.utilities.mortgagecalculator.R;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class LoadMortgageActivity extends Activity implements
		AdapterView.OnItemClickListener {
	public TextView emptyView;
	public ListView listView;
	public ArrayList mortgages;
	/**
	 * Appended to only in onCreate, with seven lines plus a blank line for each loan, in list
	 * order.
	 */
	public StringBuilder summary;
	public Button emailButton;

	public AdManager adManager;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_load_mortgage);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);

		summary = new StringBuilder();

		emptyView = (TextView) findViewById(R.id.empty_view);
		emailButton = (Button) findViewById(R.id.btnAddLoad);

		adManager = new AdManager(this);
		adManager.database = adManager.helper.getWritableDatabase();

		listView = (ListView) findViewById(R.id.lstLoads);
		listView.setOnItemClickListener(this);

		mortgages = new ArrayList();
		ArrayList savedMortgages = new ArrayList();
		Cursor cursor = adManager.database.query("Mortgage_Calculator",
				adManager.columns, null, null, null, null, "_mortgageName ASC");
		// On an empty table moveToFirst finds no row and isAfterLast is already true, so the loop
		// adds nothing and the list stays empty.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			savedMortgages.add(AdManager.cursorToMortgage(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		mortgages = savedMortgages;

		LoanListAdapter adapter = new LoanListAdapter();
		adapter.activity = this;
		adapter.loans = mortgages;

		listView.setAdapter(adapter);

		// With rows present the empty message is hidden and the email button shown; with none, the
		// reverse.
		if (mortgages.size() > 0) {
			emptyView.setVisibility(View.GONE);
			emailButton.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			emailButton.setVisibility(View.GONE);
		}

		// Builds a text summary of every saved mortgage
		for (int i = 0; i < mortgages.size(); i++) {
			double monthlyInterestRate = ((MortgageData) mortgages.get(i)).interest / 12 / 100;
			if (monthlyInterestRate == 0) monthlyInterestRate = 0.00000001 / 12 / 100;
			double totalNumberOfPayments = ((MortgageData) mortgages.get(i)).loanLength * 12;
			// Annuity payment P·r / (1 − (1 + r)^−n). For 100000 at r = 0.005 and n = 360 this is
			// about 599.55. At 0% interest r takes LoanSummaryFragment's tiny rate, as 0/0 would be NaN.
			double loanMonthlyPayment = ((MortgageData) mortgages.get(i)).loanAmount
					* (monthlyInterestRate)
					/ (1 - (1 / Math.pow(1 + monthlyInterestRate,
							totalNumberOfPayments)));
			// For the 100000 example, 599.55 times 360 payments is about 215,838.18 in total,
			// leaving about 115,838.18 as interest.
			double totalLoanPayment = loanMonthlyPayment
					* totalNumberOfPayments;
			double totalInterestPaid = totalLoanPayment
					- ((MortgageData) mortgages.get(i)).loanAmount;

			// Begin calculate payoff date
			Calendar cal = new GregorianCalendar();
			cal.setTime(((MortgageData) mortgages.get(i)).startDate);
			// Fractional years are truncated to whole months: a 2.55-year loan gives 30.6, which
			// the cast turns into 30 months added to the start date.
			cal.add(Calendar.MONTH,
					(int) (((MortgageData) mortgages.get(i)).loanLength * 12));
			Date loanPayOffDate = cal.getTime();
			// End calculate payoff date

			SimpleDateFormat startDateFormat = new SimpleDateFormat("MMM dd, yyyy");


			// The %1$,.2f pattern prints two decimals with grouping separators, for example
			// 215838.18 as 215,838.18 in an English locale; both it and the date pattern follow
			// the device's default locale.
			summary.append("Loan Amount: $"
					+ String.format("%1$,.2f", ((MortgageData) mortgages.get(i)).loanAmount));
			summary.append("\n");
			summary.append("Monthly Payment: $"
					+ String.format("%1$,.2f", loanMonthlyPayment));
			summary.append("\n");
			summary.append("Total # Of Payments: "
					+ (int) totalNumberOfPayments);
			summary.append("\n");
			summary.append("Start Date: "
					+ startDateFormat.format(((MortgageData) mortgages.get(i)).startDate));
			summary.append("\n");
			summary.append("Pay Off Date: "
					+ startDateFormat.format(loanPayOffDate));
			summary.append("\n");
			summary.append("Total Interest Paid: $"
					+ String.format("%1$,.2f", totalInterestPaid));
			summary.append("\n");
			summary.append("Total Payment: $"
					+ String.format("%1$,.2f", totalLoanPayment));
			summary.append("\n\n");

		}

		emailButton.setOnClickListener(new ViewClickListener(3, this));
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent returnIntent = new Intent();
		// The keys and result code 1 must match what MortgageCalculatorActivity.onActivityResult
		// reads, or it falls back to its defaults. position indexes mortgages directly, relying on
		// the adapter showing that list in the same order.
		returnIntent.putExtra("LoanAmount", ((MortgageData) mortgages.get(position)).loanAmount);
		returnIntent.putExtra("LoanLength", ((MortgageData) mortgages.get(position)).loanLength);
		returnIntent.putExtra("Interest", ((MortgageData) mortgages.get(position)).interest);
		// The date travels as epoch milliseconds, and the receiver rebuilds a Date from it.
		returnIntent.putExtra("StartDate", ((MortgageData) mortgages.get(position)).startDate.getTime());
		returnIntent.putExtra("ShowByYear", ((MortgageData) mortgages.get(position)).showByYear);
		setResult(1, returnIntent);
		finish();

	}

	@Override
	public final void onPause() {
		super.onPause();
		// Closes the helper's database while paused; onResume reopens it and stores the new handle
		// in adManager.database.
		adManager.helper.close();
	}

	@Override
	public final void onResume() {
		super.onResume();
		adManager.database = adManager.helper.getWritableDatabase();
	}
}
