/*
 * Fills the rows of the saved-loan list for LoadMortgageActivity. Each element of loans is cast to
 * MortgageData, and its name, amount, term, rate and start date go into the row's text views. Both
 * activity and loans must be set before the list asks for rows. Each row's delete button gets its
 * position as a tag and a DeleteClickListener holding that loan's name and rowId.
 */
package app.loan.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.utilities.mortgagecalculator.R;
import com.utilities.mortgagecalculator.activities.LoadMortgageActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class LoanListAdapter extends BaseAdapter {

	public LoadMortgageActivity activity;

	public ArrayList loans;

	@Override
	public int getCount() {
		return loans.size();
	}

	@Override
	public Object getItem(int position) {
		return loans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; the loan's rowId reaches deletion through DeleteClickListener
		// instead.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// A recycled row is refilled, and a new one is inflated only when none is passed in.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.row_message,
					null);
		}

		final TextView name = (TextView) view
				.findViewById(R.id.messageListRow_address);
		final TextView amount = (TextView) view
				.findViewById(R.id.messageListRow_message);
		final TextView term = (TextView) view
				.findViewById(R.id.messageListRow_dateReceived);
		final TextView rate = (TextView) view
				.findViewById(R.id.messageListRow_input);
		final TextView startDate = (TextView) view
				.findViewById(R.id.startDate_sent);
		

		String loanName = ((MortgageData) loans.get(position)).name;
		long loanId = ((MortgageData) loans.get(position)).rowId;
		name.setText(((MortgageData) loans.get(position)).name);
		amount.setText(String.format("%1$,.2f",
				((MortgageData) loans.get(position)).loanAmount));
		// Term and rate are shown as raw numbers with no unit or percent sign, while the amount
		// uses two decimals with grouping, e.g. 1234567.8 shows as 1,234,567.80.
		term.setText(String.valueOf(((MortgageData) loans.get(position)).loanLength));
		rate.setText(String.valueOf(((MortgageData) loans.get(position)).interest));
		startDate.setText(new SimpleDateFormat("MM/dd/yyyy")
				.format(((MortgageData) loans.get(position)).startDate));

		// set on click listener
		ImageButton deleteButton = (ImageButton) view
				.findViewById(R.id.message_delete_button);
		// DeleteClickListener reads this position tag back as the row index.
		deleteButton.setTag(Integer.valueOf(position));
		deleteButton.setOnClickListener(new DeleteClickListener(this, loanName,
				loanId));
		return view;
	}
}
