/*
 * Asks the user to confirm deleting one saved loan row. onClick reads the row position that
 * LoanListAdapter stored in the clicked view's tag. A YES answer passes that position to
 * DialogClickListener2 with mode 1, and NO goes to DismissClickListener with mode 3.
 */
package app.loan.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
	public final LoanListAdapter adapter;

    public final String loanName;

    public final long loanId;

    public DeleteClickListener(LoanListAdapter adapter, String loanName,
            long loanId) {
        this.adapter = adapter;
        this.loanName = loanName;
        this.loanId = loanId;
    }

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
     
        
        // pull the integer from the tag
        final Integer index = (Integer) tag;

     
        AlertDialog.Builder adb = new AlertDialog.Builder(adapter.activity);
        adb.setMessage("Are you sure you want to delete " + loanName);
        adb.setPositiveButton("YES",
                new DialogClickListener2(this, index, 1));
        adb.setNegativeButton("NO", new DismissClickListener(3));
        adb.show();
    }
}
