/*
 * Handles the OK buttons of two dialogs, chosen by an action code. Code 0 takes the name typed in
 * the save dialog and inserts a row holding the calculator's current static loan values into the
 * Mortgage_Calculator table, then reads that row back by its id. Any other code deletes the
 * selected loan's row from the database, removes the loan from the list adapter at the position
 * held in data, and refreshes the list. The meaning of listener and data depends on the code: for
 * 0 they are a MenuClickListener and an EditText, and otherwise a DeleteClickListener and an
 * Integer position.
 */
package app.loan.ui;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import com.utilities.mortgagecalculator.activities.LoadMortgageActivity;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;


public final class DialogClickListener2 implements DialogInterface.OnClickListener {

    public final View.OnClickListener listener;
    /**
     * onClick casts data and listener according to action, so a mismatched pair fails with a
     * ClassCastException.
     */
    public final Object data;
    public final int action;

    public DialogClickListener2(View.OnClickListener onClickListener, Object obj, int action) {
        this.action = action;
        this.listener = onClickListener;
        this.data = obj;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        switch (this.action) {
            case 0:
                // Apostrophes are stripped from the name, so "Joe's Loan" is stored as "Joes
                // Loan"; an empty result saves nothing, but the dialog still closes.
                String name = ((EditText) data).getText().toString().replace("'", "");
                if (name == null || name.isEmpty()) {
                    return;
                }
                MenuClickListener menuClickListener = (MenuClickListener) listener;
                // database.database holds the SQLiteDatabase and database.columns the column list
                // used in the query.
                AdManager database = menuClickListener.host.database;
                ContentValues values = new ContentValues();
                values.put("_mortgageName", name);
                values.put("_loanName", MortgageCalculatorActivity.loanAmount);
                values.put("_loanLength", MortgageCalculatorActivity.loanLength);
                values.put("_interest", MortgageCalculatorActivity.interestRate);
                values.put("_startDate", MortgageCalculatorActivity.startDate.getTime());
                values.put("_showByYear", MortgageCalculatorActivity.showByYear);
                // insert returns the new row's id, and the query that follows uses it to read back
                // exactly that row.
                long rowId = database.database.insert("Mortgage_Calculator", null, values);
                String selection = "_id = " + rowId;
                Cursor cursor = database.database.query("Mortgage_Calculator", database.columns, selection, null, null, null, null);
                cursor.moveToFirst();
                AdManager.cursorToMortgage(cursor);
                cursor.close();
                return;
            default:
                DeleteClickListener deleteClickListener = (DeleteClickListener) this.listener;
                LoanListAdapter loanListAdapter = deleteClickListener.adapter;
                LoadMortgageActivity loadMortgageActivity = loanListAdapter.activity;
                // A fresh helper on Mortgage.db version 1 is opened just for this delete and
                // closed right after.
                MortgageDatabaseHelper mortgageDatabaseHelper = new MortgageDatabaseHelper(loadMortgageActivity, "Mortgage.db", null, 1);
                mortgageDatabaseHelper.getWritableDatabase().delete("Mortgage_Calculator", "_id=" + deleteClickListener.loanId, null);
                mortgageDatabaseHelper.close();
                // The database row is removed by its loan id, but the list entry is removed by
                // position, so both must refer to the same loan.
                loanListAdapter.loans.remove(((Integer) data).intValue());
                loanListAdapter.notifyDataSetChanged();
                dialogInterface.dismiss();
        }
    }
}
