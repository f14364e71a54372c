package app.loan.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Date;

/**
 * The saved-mortgage data source: the helper on "Mortgage.db", the open database that callers
 * set from it, and the columns of Mortgage_Calculator. Also holds the loaded interstitial ad.
 */
public final class AdManager {
    public final MortgageDatabaseHelper helper;
    // In the order of the CREATE statement in MortgageDatabaseHelper.
    public final String[] columns = {"_id", "_mortgageName", "_loanName", "_loanLength", "_interest", "_startDate", "_showByYear"};
    public SQLiteDatabase database;
    public InterstitialAd ad;

    public AdManager(Context context) {
        this.helper = new MortgageDatabaseHelper(context, "Mortgage.db", null, 1);
    }

    /**
     * Reads the cursor's current row, queried with columns. The start date is stored as epoch
     * milliseconds and showByYear as 1 or 0.
     */
    public static MortgageData cursorToMortgage(Cursor cursor) {
        MortgageData mortgage = new MortgageData();
        mortgage.rowId = cursor.getLong(0);
        mortgage.name = cursor.getString(1);
        mortgage.loanAmount = cursor.getDouble(2);
        mortgage.loanLength = cursor.getDouble(3);
        mortgage.interest = cursor.getDouble(4);
        mortgage.startDate = new Date(cursor.getLong(5));
        mortgage.showByYear = cursor.getInt(6) != 0;
        return mortgage;
    }
}
