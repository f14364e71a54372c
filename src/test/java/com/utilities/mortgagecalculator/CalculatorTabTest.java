/*
 * Runs the calculator tab in Robolectric and drives it as a user would: it taps fields, types on
 * the keypad dialog, presses dialog buttons and inspects the intents started. Every test calls
 * start first, and then idles the main looper after each action so that posted work and fragment
 * transactions finish before the assertions. The rate prompt tests resume the activity again and
 * again, and they preset the "apprater" preferences to control the launch count and the three-day
 * wait.
 */
package com.utilities.mortgagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.loan.ui.CalculatorFragment;
import app.loan.ui.ContentFragment;
import app.loan.ui.DatePickerDialogFragment;
import app.loan.ui.LoanCalculatorDialog;

import com.utilities.mortgagecalculator.activities.FeedbackActivity;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Calculator tab: keypad entry, term unit, fees checkbox, start date, buttons, rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTabTest {
    private static final int OK = AlertDialog.BUTTON_POSITIVE, NO = AlertDialog.BUTTON_NEGATIVE;
    /**
     * The store URL both rating paths must open: the drawer's follow-up YES and the resume
     * prompt's rate button.
     */
    private static final String STORE = "market://details?id=com.utilities.mortgagecalculator";
    /**
     * Indexed by digit value, so type can map the character '7' to DIGITS[7].
     */
    private static final int[] DIGITS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
    private ActivityController<MortgageCalculatorActivity> controller;
    private MortgageCalculatorActivity activity;

    private void start() {
        // setup() runs create, start, resume and visible, so start already counts as one resume
        // for the rate prompt.
        controller = Robolectric.buildActivity(MortgageCalculatorActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    private void resume() {
        // A pause then resume counts as one more launch in the rate prompt's counter.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the first attached fragment of the type, or null if none is attached yet.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps a field and checks the keypad's code and target. */
    private Dialog keypad(int field, int which) {
        // The tap must open a LoanCalculatorDialog, and the assertions check that the dialog's
        // field code and target match the field tapped.
        click(field);
        LoanCalculatorDialog keypad = fragment(LoanCalculatorDialog.class);
        assertEquals(which, keypad.whichValue);
        assertSame(fragment(CalculatorFragment.class), keypad.getTargetFragment());
        return keypad.getDialog();
    }

    private static void type(Dialog keypad, String keys) {
        for (char c : keys.toCharArray()) {
            // '.' maps to the dot key, 'C' to clear, and every other character to a digit key; any
            // other letter would index outside DIGITS.
            keypad.findViewById(c == '.' ? R.id.dotbutton : c == 'C' ? R.id.clear : DIGITS[c - '0']).performClick();
        }
    }

    private void enter(int field, int which, String keys) {
        Dialog keypad = keypad(field, which);
        type(keypad, keys);
        press(keypad, OK);
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void tap(View view, String label) {
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            view.performClick();
        }
        // Walks the whole view tree and clicks every Button whose text matches, not just the first
        // one.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tap(((ViewGroup) view).getChildAt(i), label);
        }
    }

    private static SharedPreferences rater() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
    }

    @Test
    public void job1_keypadEntersEachFieldAndRecomputesTheLoanAmount() {
        start();
        // Code 2 is the price field. The loop checks that each digit appends to the display, from
        // "0" through "0123456789".
        Dialog keys = keypad(R.id.price_edit, 2);
        String typed = "";
        for (int d = 0; d <= 9; d++) {
            type(keys, "" + d);
            typed += d;
            assertEquals(typed, ((TextView) keys.findViewById(R.id.display)).getText().toString());
        }
        type(keys, "C60000");
        press(keys, OK);
        assertEquals("60,000.00", text(R.id.price_edit));
        // The payment field shows price less the down payment. 60,000 − 40,000 implies a default
        // down payment of 20,000, then 60,000 − 10,000 = 50,000, and the tax field's 5,000 comes
        // off as well: 45,000.
        assertEquals("40,000.00", text(R.id.payment_edit));
        enter(R.id.down_edit, 3, "10000");
        assertEquals("50,000.00", text(R.id.payment_edit));
        enter(R.id.tax_edit, 6, "5000");
        assertEquals("45,000.00", text(R.id.payment_edit));
        enter(R.id.insurance_edit, 7, "8.5");
        enter(R.id.extra_edit, 8, "500");
        // The insurance and extra fields alone leave the amount at 45,000.00 until the fees
        // checkbox is ticked.
        assertEquals("8.50 500.00 45,000.00", text(R.id.insurance_edit) + " " + text(R.id.extra_edit) + " " + text(R.id.payment_edit));
        enter(R.id.payment_edit, 1, "30000");
        // Typing the amount works backwards: the down field becomes 30,000.00, the 60,000 price
        // less the 30,000 entered.
        assertEquals("30,000.00 30,000.00", text(R.id.payment_edit) + " " + text(R.id.down_edit));
        enter(R.id.term_edit, 4, "7");
        enter(R.id.rate_edit, 5, "4.125");
        assertEquals("7 4.125", text(R.id.term_edit) + " " + text(R.id.rate_edit));
        // Entered term and rate land in the activity's static fields, not only in the text views.
        assertEquals(7.0 + 4.125, MortgageCalculatorActivity.loanLength + MortgageCalculatorActivity.interestRate, 0);
    }

    @Test
    public void job2_unitSpinnerConvertsTheTermAndTheFeesCheckboxRecomputesTheLoan() {
        start();
        Spinner unit = activity.findViewById(R.id.unit_spinner);
        // The default term is 5 in years, so switching to months must show 5 × 12 = 60.
        assertEquals("5", text(R.id.term_edit));
        // the real AbsSpinner.setSelection, not the shadow's extra direct listener call
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            unit.setSelection(1);
            ShadowLooper.idleMainLooper();
            assertEquals("60 Month", text(R.id.term_edit) + " " + MortgageCalculatorActivity.termUnit);
            unit.setSelection(0);
            ShadowLooper.idleMainLooper();
            assertEquals("5", text(R.id.term_edit));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        enter(R.id.tax_edit, 6, "5000");
        enter(R.id.insurance_edit, 7, "10");
        enter(R.id.extra_edit, 8, "500");
        // Without fees, 45,000 − 20,000 − 5,000 = 20,000.00; insurance and extra play no part.
        assertEquals("20,000.00", text(R.id.payment_edit));
        click(R.id.percent_checkBox);
        assertTrue(MortgageCalculatorActivity.feesIncluded);
        // 10% of (45,000 - 5,000) + (45,000 - 20,000 - 5,000) + 500
        assertEquals("24,500.00", text(R.id.payment_edit));
        click(R.id.percent_checkBox);
        assertFalse(MortgageCalculatorActivity.feesIncluded);
        assertEquals("20,000.00", text(R.id.payment_edit));
    }

    @Test
    public void job3_startDateFieldOpensThePickerAndOkSetsTheDate() {
        start();
        click(R.id.start_edit);
        DatePickerDialogFragment picker = fragment(DatePickerDialogFragment.class);
        assertSame(fragment(CalculatorFragment.class), picker.getTargetFragment());
        // The picker reports to the calculator fragment with request code 1.
        assertEquals(1, picker.getTargetRequestCode());
        ((DatePicker) picker.getDialog().findViewById(R.id.datePicker)).updateDate(2030, 0, 15);
        press(picker.getDialog(), OK);
        assertEquals(new GregorianCalendar(2030, 0, 15).getTime(), MortgageCalculatorActivity.startDate);
        assertEquals("15-Jan-2030", text(R.id.start_edit));
    }

    @Test
    public void job4_buttonsOpenRatesProStoreAndFeedback() {
        start();
        click(R.id.reset_button);
        // The reset button opens a rates page and the calculate button opens the pro edition's
        // store page, each as a data URI.
        assertEquals("https://rates.example/auto_refinance_rates_widget_app", nextStarted().getDataString());
        click(R.id.calculate_button);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.proedition", nextStarted().getDataString());

        click(R.id.save_button);
        // Save opens the "Do you like this app?" dialog, whose YES is mode 0 of the rate handler
        // and leads to the follow-up question.
        assertEquals("Do you like this app?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(ShadowAlertDialog.getLatestAlertDialog(), OK);
        assertEquals("Would you like to rate? (5 star is best)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(ShadowAlertDialog.getLatestAlertDialog(), OK);
        assertEquals(STORE, nextStarted().getDataString());

        click(R.id.save_button);
        // NO on the first dialog takes the other mode and starts FeedbackActivity, which the test
        // then builds from that same intent.
        press(ShadowAlertDialog.getLatestAlertDialog(), NO);
        Intent feedback = nextStarted();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, feedback).setup().get();
        Fragment content = screen.getSupportFragmentManager().findFragmentById(R.id.container_f);
        assertTrue(content instanceof ContentFragment);
        assertEquals("Thank you for trying Auto Loan Calculator.",
                ((TextView) ((ViewGroup) content.getView()).getChildAt(0)).getText().toString());
    }

    @Test
    public void job5_thirdResumeAfterThreeDaysOffersToRate() {
        // A first-launch time of 1 ms after the epoch makes the three-day wait long past before
        // the activity starts.
        rater().edit().putLong("date_firstlaunch", 1L).commit();
        start();
        resume();
        // Two launches are not enough; the prompt appears on the third, from start plus two
        // resumes.
        assertNull(ShadowDialog.getLatestDialog());
        resume();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        tap(prompt.getWindow().getDecorView(), "Rate Auto Loan Calculator");
        assertEquals(STORE, nextStarted().getDataString());
        // The rate button both starts the store intent and dismisses the prompt.
        assertFalse(prompt.isShowing());
    }

    @Test
    public void keypadUnparsedTextClearAndCancel() {
        start();
        // "1.2.3" does not parse, so the price becomes 0.00 and the amount becomes 0 − 20,000 =
        // -20,000.00. After "99C7" the down payment is 7, giving 0 − 7 = -7.00.
        enter(R.id.price_edit, 2, "1.2.3"); // does not parse: 0 is sent
        assertEquals("0.00 -20,000.00", text(R.id.price_edit) + " " + text(R.id.payment_edit));
        enter(R.id.down_edit, 3, "99C7"); // C empties the input
        assertEquals("-7.00", text(R.id.payment_edit));
        Dialog cancelled = keypad(R.id.term_edit, 4);
        type(cancelled, "12");
        press(cancelled, NO); // Cancel sends nothing
        assertEquals("5", text(R.id.term_edit));
        // The static term is unchanged as well as the text, so Cancel discards the typed "12".
        assertEquals(5.0, MortgageCalculatorActivity.loanLength, 0);
    }

    @Test
    public void ratePromptWaitsThreeDaysRemindsLaterAndStopsAfterNoThanks() {
        start();
        resume();
        // The launch count reaches 3, but with the first launch just recorded the wait blocks the
        // prompt.
        resume(); // third resume, but the first was just now
        assertEquals(3, rater().getLong("launch_count", 0));
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        rater().edit().putLong("date_firstlaunch", 1L).commit();
        resume();
        Dialog prompt = ShadowDialog.getLatestDialog();
        tap(prompt.getWindow().getDecorView(), "Remind me later");
        assertFalse(prompt.isShowing());

        resume();
        // "Remind me later" only closes the dialog, so the next resume shows a second prompt.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No thanks/Already Rated");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(rater().getBoolean("dontshowagain", false));

        resume();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // After "No thanks" sets dontshowagain, a further resume shows no dialog and the count
        // stays at 5 instead of rising to 6.
        assertEquals(5, rater().getLong("launch_count", 0));
    }
}
