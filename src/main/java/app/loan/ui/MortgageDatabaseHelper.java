/*
 * SQLite open helper for one table of saved mortgages. Each row holds a name, a loan value, a
 * length, an interest rate, the start date as an integer and the by-year flag as an integer.
 * Callers give the database name and version.
 */
package app.loan.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class MortgageDatabaseHelper extends SQLiteOpenHelper {

    public MortgageDatabaseHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory, final int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // Runs only when the database file is first created. AUTOINCREMENT keeps _id values from
        // being reused after rows are deleted.
        final String create = "create table " + "Mortgage_Calculator" + "(_id integer primary key autoincrement, "
                + "_mortgageName text not null, _loanName double not null, _loanLength double not null, _interest double not null, "
                + "_startDate integer not null, _showByYear integer not null);";
        db.execSQL(create);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Any version change drops the table and recreates it with the same schema, so every saved
        // row is lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + "Mortgage_Calculator");
        final String upgrade = "create table " + "Mortgage_Calculator"
                + "(_id integer primary key autoincrement, _mortgageName text not null, _loanName double not null, _loanLength double not null, _interest double not null, _startDate integer not null, _showByYear integer not null);";
        db.execSQL(upgrade);
    }
}
