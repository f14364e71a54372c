/*
 * Each test drives MortgageCalculatorActivity and LoadMortgageActivity under Robolectric. The
 * insert and rows helpers seed and read the Mortgage_Calculator table, and each call opens and
 * closes its own MortgageDatabaseHelper. The main screen's time icon starts the list for a result,
 * and job3 carries that result back by hand between pause and resume. MortgageCalculatorActivity's
 * static startDate and showByYear fields feed what a save stores, so the save tests set startDate
 * before the save whose row they check. Dialogs are found as ShadowAlertDialog's latest dialog,
 * and the main looper is idled after clicks so posted work ends before the asserts.
 */
package com.utilities.mortgagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.loan.ui.MortgageDatabaseHelper;

import com.utilities.mortgagecalculator.activities.LoadMortgageActivity;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Saved mortgages (save, list, pick, delete, e-mail) through the real screens and Mortgage.db. */
@RunWith(RobolectricTestRunner.class)
public class SavedMortgagesTest {
    /**
     * January is month 0 in GregorianCalendar, and the time is midnight in the default time zone.
     * The same constant is inserted and also built into the expected strings, so the asserts hold
     * in any zone.
     */
    private static final long JAN_15_2020 = new GregorianCalendar(2020, 0, 15).getTimeInMillis();

    /**
     * job1 reads back through this helper what the calc icon saved, so this name and version must
     * match the database the screens write.
     */
    private static MortgageDatabaseHelper helper() {
        return new MortgageDatabaseHelper(RuntimeEnvironment.getApplication(), "Mortgage.db", null, 1);
    }

    /**
     * The keys follow the table's columns as they stand, and _loanName holds the amount. byYear is
     * stored as a boolean and comes back from rows as 0 or 1. The helper is closed after each
     * insert, so every screen built later queries a fully written table.
     */
    private static void insert(String name, double amount, double years, double rate, boolean byYear) {
        ContentValues v = new ContentValues();
        v.put("_mortgageName", name);
        v.put("_loanName", amount);
        v.put("_loanLength", years);
        v.put("_interest", rate);
        v.put("_startDate", JAN_15_2020);
        v.put("_showByYear", byYear);
        try (MortgageDatabaseHelper h = helper()) {
            h.getWritableDatabase().insert("Mortgage_Calculator", null, v);
        }
    }

    /** Every saved row as name|amount|term|rate|start|byYear; in id order. */
    private static String rows() {
        StringBuilder s = new StringBuilder();
        // Ordering by _id gives insertion order, not the name order the list screen shows. The
        // indexes 1 to 6 assume _id sits at 0, followed by the six columns in insert's order. An
        // empty table gives "".
        try (MortgageDatabaseHelper h = helper();
             Cursor c = h.getReadableDatabase().query("Mortgage_Calculator", null, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                // For example, insert("Zeta", 1000, 5, 3, false) reads back as
                // "Zeta|1000.0|5.0|3.0|<start millis>|0;". getDouble gives the ".0" forms.
                s.append(c.getString(1)).append('|').append(c.getDouble(2)).append('|').append(c.getDouble(3)).append('|')
                        .append(c.getDouble(4)).append('|').append(c.getLong(5)).append('|').append(c.getInt(6)).append(';');
            }
        }
        return s.toString();
    }

    /**
     * setup() runs the screen through create, start and resume and makes it visible, so its views
     * and click listeners are ready.
     */
    private static ActivityController<MortgageCalculatorActivity> mainScreen() {
        return Robolectric.buildActivity(MortgageCalculatorActivity.class).setup();
    }

    private static void save(Activity main, String name) {
        main.findViewById(R.id.calc_icon).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checking the dialog's text makes sure the latest dialog is the save prompt and not some
        // other dialog.
        assertEquals("Save mortgage as", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Without idling, work the positive button posts could still be pending when rows() reads
        // the table.
        ShadowLooper.idleMainLooper();
    }

    private static View row(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.lstLoads);
        // The adapter builds a fresh row with no layout pass, so this works even before the list
        // has laid out any children. Each call reflects the adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    private static String shown(Activity screen) {
        boolean empty = screen.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE;
        // An empty_view that is visible with btnAddLoad GONE gives "empty text". The reverse pair
        // gives "e-mail button", and any other mix gives "both or neither". For example, visible
        // with GONE makes both sides true, so they are equal and empty picks "empty text".
        return empty == (screen.findViewById(R.id.btnAddLoad).getVisibility() == View.GONE)
                ? (empty ? "empty text" : "e-mail button") : "both or neither";
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void job1_calcIconSavesTheCurrentLoanUnderTheTypedName() {
        MortgageCalculatorActivity main = mainScreen().get();
        // This sets the static start date before the save so that the stored start is JAN_15_2020.
        // The amount, term and rate saved are the fresh screen's 25000, 5 and 5.
        MortgageCalculatorActivity.startDate = new Date(JAN_15_2020);
        save(main, "Home's");
        // The typed "Home's" is stored as "Homes", with the apostrophe dropped.
        assertEquals("Homes|25000.0|5.0|5.0|" + JAN_15_2020 + "|0;", rows());
    }

    @Test
    public void job2_timeIconOpensTheSavedListSortedByNameOrItsEmptyText() {
        MortgageCalculatorActivity main = mainScreen().get();
        main.findViewById(R.id.time_icon).performClick();
        // peek leaves the intent queued, so the get below still finds it along with its request
        // code.
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(LoadMortgageActivity.class.getName(), started.getComponent().getClassName());
        // Only the low 16 bits are compared, so the check sees a request code of 1 whatever sits
        // in the higher bits.
        assertEquals(1, shadowOf(main).getNextStartedActivityForResult().requestCode & 0xffff);

        LoadMortgageActivity empty = Robolectric.buildActivity(LoadMortgageActivity.class, started).setup().get();
        assertEquals("empty text", shown(empty));

        insert("Zeta", 1000, 5, 3, false);
        insert("Alpha", 250000, 30, 4.5, true);
        // A new screen is built after the inserts because the list is read when the screen is set
        // up.
        LoadMortgageActivity screen = Robolectric.setupActivity(LoadMortgageActivity.class);
        assertEquals("e-mail button", shown(screen));
        View first = row(screen, 0);
        // Alpha was inserted second but comes first, so the rows are sorted by name. The amount
        // gets grouping and two decimals, and the start shows as MM/dd/yyyy.
        assertEquals("Alpha 250,000.00 30.0 4.5 01/15/2020", text(first, R.id.messageListRow_address) + " "
                + text(first, R.id.messageListRow_message) + " " + text(first, R.id.messageListRow_dateReceived) + " "
                + text(first, R.id.messageListRow_input) + " " + text(first, R.id.startDate_sent));
        assertEquals("Zeta", text(row(screen, 1), R.id.messageListRow_address));
    }

    @Test
    public void job3_pickingARowFillsTheInputTabOnceBack() {
        insert("Zeta", 1000, 5, 3, false);
        insert("Alpha", 250000, 30, 4.5, true);
        ActivityController<MortgageCalculatorActivity> controller = mainScreen();
        MortgageCalculatorActivity main = controller.get();
        main.findViewById(R.id.time_icon).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;

        LoadMortgageActivity screen = Robolectric.buildActivity(LoadMortgageActivity.class, request).setup().get();
        View root = screen.getWindow().getDecorView();
        // Measuring and laying out at 1080 by 1920 gives the list real child views with positions.
        // Without this, getChildAt(0) would have no bounds to tap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // A finger's tap on the first row, in its middle (off the delete button).
        ListView list = screen.findViewById(R.id.lstLoads);
        View first = list.getChildAt(0);
        float y = first.getTop() + first.getHeight() / 2f;
        // The finger goes down at time 0 and lifts at 50 ms at the same point, which a ListView
        // treats as a tap on that row.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, list.getWidth() / 2f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, list.getWidth() / 2f, y, 0));
        // The list posts the item click rather than running it at once, so the looper is run for a
        // second to let it fire.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
        assertEquals(1, shadowOf(screen).getResultCode());

        // Pausing, delivering the result and then resuming follows the order Android uses:
        // onActivityResult comes before onResume.
        controller.pause();
        shadowOf(main).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        controller.resume();
        ShadowLooper.idleMainLooper();
        View input = main.getWindow().getDecorView();
        // The term shows without decimals, the rate with two, and the date as "MMM d, yyyy". This
        // differs from the list row's 30.0, 4.5 and 01/15/2020.
        assertEquals("250,000.00 30 4.50 Jan 15, 2020", text(input, R.id.payment_edit) + " " + text(input, R.id.term_edit)
                + " " + text(input, R.id.rate_edit) + " " + text(input, R.id.start_edit));
        // Alpha was inserted with byYear true, so loading it sets the static flag.
        assertTrue(MortgageCalculatorActivity.showByYear);
    }

    @Test
    public void job4_deleteAsksThenYesRemovesThatRowAndNoKeepsIt() {
        insert("Zeta", 1000, 5, 3, false);
        insert("Alpha", 250000, 30, 4.5, true);
        LoadMortgageActivity screen = Robolectric.setupActivity(LoadMortgageActivity.class);
        ListView list = screen.findViewById(R.id.lstLoads);

        // Position 0 is Alpha because of the name sort.
        row(screen, 0).findViewById(R.id.message_delete_button).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete Alpha", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After "no", both the adapter and the table still hold two rows.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(rows().contains("Alpha"));

        row(screen, 0).findViewById(R.id.message_delete_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After "yes", only Zeta's row is left in the table, and the adapter has refreshed to
        // match.
        assertEquals("Zeta|1000.0|5.0|3.0|" + JAN_15_2020 + "|0;", rows());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Zeta", text(row(screen, 0), R.id.messageListRow_address));
    }

    @Test
    public void job5_emailButtonSendsTheSummaryOfAllSavedLoans() {
        // For example, 100000 at 6% over 30 years gives r = 0.005 and n = 360. The payment is
        // 100000·0.005 / (1 − 1.005^−360), about 599.5505, shown as $599.55. Times 360, that gives
        // the unrounded total of $215,838.19, and less the loan, interest of $115,838.19. The
        // pay-off date is the start plus 30 years.
        insert("House", 100000, 30, 6, false);
        LoadMortgageActivity screen = Robolectric.setupActivity(LoadMortgageActivity.class);
        screen.findViewById(R.id.btnAddLoad).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // message/rfc822 is the MIME type that limits the chooser to e-mail apps.
        assertEquals(Intent.ACTION_SEND + " message/rfc822", mail.getAction() + " " + mail.getType());
        assertEquals("Loan Amount: $100,000.00\nMonthly Payment: $599.55\nTotal # Of Payments: 360\n"
                + "Start Date: Jan 15, 2020\nPay Off Date: Jan 15, 2050\nTotal Interest Paid: $115,838.19\n"
                + "Total Payment: $215,838.19\n\n", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nameOfOnlyQuotesSavesNothingAndSavingStillWorksAfterPauseResume() {
        ActivityController<MortgageCalculatorActivity> controller = mainScreen();
        // As job1 shows, quote characters are dropped from the name, so a name made only of quotes
        // leaves the table empty.
        save(controller.get(), "''");
        assertEquals("", rows());

        // After a pause and resume, the same screen must still save. With showByYear set to true,
        // the stored flag comes back as 1.
        controller.pause().resume();
        MortgageCalculatorActivity.showByYear = true;
        MortgageCalculatorActivity.startDate = new Date(JAN_15_2020);
        save(controller.get(), "Again");
        assertEquals("Again|25000.0|5.0|5.0|" + JAN_15_2020 + "|1;", rows());
    }
}
