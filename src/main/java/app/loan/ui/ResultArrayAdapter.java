/*
 * Shows amortization schedule rows for AmortizationFragment: each list item is cast to
 * MortgageFields and its five strings are copied into the row layout's columns.
 */
package app.loan.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.utilities.mortgagecalculator.R;

import java.util.List;

public final class ResultArrayAdapter extends ArrayAdapter {

	public final AmortizationFragment fragment;

	public ResultArrayAdapter(AmortizationFragment fragment,
			List listArray) {
		super(fragment.getActivity(), android.R.layout.simple_list_item_1, listArray);
		this.fragment = fragment;
	}

	@Override
	public View getView(int listNumber, View view, ViewGroup viewGroup) {
		// A recycled row is refilled, and R.layout.row is inflated only when none is passed in.
		if (view == null) {
			view = fragment.getActivity().getLayoutInflater()
					.inflate(R.layout.row, null);
		}
		final MortgageFields mortgagefield = (MortgageFields) getItem(listNumber);
		final TextView col_1 = (TextView) view.findViewById(R.id.result_col_1);
		final TextView col_2 = (TextView) view.findViewById(R.id.result_col_2);
		final TextView col_5 = (TextView) view.findViewById(R.id.result_col_5);
		final TextView col_4 = (TextView) view.findViewById(R.id.result_col_4);
		// Column ids do not follow field order: principal goes to result_col_5, total to
		// result_col_4 and balance to result_col_3, so the layout's placement of those ids decides
		// what the user sees where.
		final TextView col_3 = (TextView) view.findViewById(R.id.result_col_3);
		col_1.setText(mortgagefield.date);
		col_2.setText(mortgagefield.interest);
		col_5.setText(mortgagefield.principal);
		col_4.setText(mortgagefield.total);
		col_3.setText(mortgagefield.balance);
		return view;
	}
}
