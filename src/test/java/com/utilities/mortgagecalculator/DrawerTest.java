/*
 * Robolectric tests drive the main calculator screen's navigation drawer with synthetic touches on
 * its list, then check the activity each row starts, the dialogs and toasts it shows, and the
 * colours the theme picker applies. Each test calls start first, which builds and idles a fresh
 * activity into act; list, rows, touch, tap, settle and next all read that field, so none works
 * before start. Preferences committed through prefs before start decide what the new screen shows,
 * such as the usage count and the theme colours. Robolectric draws no frames, so settle advances
 * the clock and the drawer's scroll step by hand before any open-or-closed check.
 */
package com.utilities.mortgagecalculator;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.loan.ui.SingleFragmentActivity;
import com.utilities.mortgagecalculator.activities.*;
import com.utilities.mortgagecalculator.colorpicker.ColorPickerPalette;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import picker.ColorPickerDialog;

/** Drawer menu, themes, links, share, rate, About, Settings, back key. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class DrawerTest {
    /**
     * K prefixes the preference file name and every key the tests write; ERR is the toast text
     * expected when a store page cannot be opened.
     */
    private static final String K = "com.utilities.mortgagecalculator.", ERR = "An error has occurred, sorry for the inconveniences.";
    /**
     * Rows in display order; tests compare against the first eight when the last entry is expected
     * to be hidden.
     */
    private static final List<String> MENU = Arrays.asList("Themes", "Settings", "Check Today's Auto Loan Rates",
            "Compare Auto Refinance Rates", "Share App", "Rate App", "About", "Remove Ads", "Auto Loan Calculator");
    /**
     * Replaced by each start call, so helpers always act on the newest screen.
     */
    private MortgageCalculatorActivity act;

    /**
     * Mode 0 is the private mode; edits take effect only on commit, and the tests commit before
     * start so the new activity starts with them.
     */
    private static SharedPreferences.Editor prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(K + "PREFERENCE_FILE", 0).edit();
    }

    private void start() {
        // setup takes the activity through create, start and resume; idling then runs the work
        // those steps posted to the main looper.
        act = Robolectric.buildActivity(MortgageCalculatorActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the drawer's slide to its end (Robolectric draws no frames, so computeScroll is called here). */
    private void settle() {
        // Forty steps of 25 ms cover one second of simulated time; each step moves the clock and
        // then lets the drawer's scroller advance once.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            act.drawerLayout.computeScroll();
        }
    }

    private RecyclerView list() {
        return act.findViewById(R.id.drawerList);
    }

    private List<String> rows() {
        List<String> titles = new ArrayList<>();
        // Counts only the laid-out child views, not adapter items, and casts each one to a
        // TextView.
        for (int i = 0; i < list().getChildCount(); i++) titles.add(((TextView) list().getChildAt(i)).getText().toString());
        return titles;
    }

    /** Opens the drawer and feeds touches at (20, y) to the list: DOWN at the first y, MOVEs, UP at the last. */
    private void touch(float... ys) {
        // Opening without animation makes the list visible at once, and since every touch reopens
        // the drawer, a test can tap again after a row has closed it.
        act.drawerLayout.openDrawer(Gravity.START, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < ys.length; i++) {
            // The first value gives DOWN, the last UP, the rest MOVE; touch(40, 120, 200, 260)
            // sends DOWN at 40, MOVE at 120 and 200, UP at 260, and two equal values make a tap.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Down time is 0 and event time grows by 10 ms a step; x stays 20 and meta state 0.
            list().dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, 20, ys[i], 0));
        }
        ShadowLooper.idleMainLooper();
    }

    private void tap(String title) {
        // A title not among the rows gives index -1, getChildAt returns null and the next line
        // throws.
        View row = list().getChildAt(rows().indexOf(title));
        // Vertical centre in the list's coordinates: a row at y 100 with height 48 is tapped at
        // 124.
        float y = row.getY() + row.getHeight() / 2f;
        touch(y, y);
    }

    private Intent next() {
        // Pops the next started intent, or null when none is left, so each call consumes one.
        return shadowOf(act).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Only for explicit intents; a URL view intent has no component and this would throw.
        return intent.getComponent().getClassName();
    }

    private static View navButton(Toolbar toolbar) {
        // Takes the first ImageButton child of the toolbar as its navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        throw new AssertionError("no navigation button");
    }

    private static int colour(View view) {
        // Works only for a plain colour background; a gradient background would throw
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static AlertDialog answer(int button) {
        // The click is followed by an idle so the follow-up dialog or activity exists; the clicked
        // dialog is returned, so a caller reads its message rather than the next one's.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void drawerListsTheMenuAndTheOwnAppEntryOnceStartedThreeTimes() {
        // With the count at 2 the first start shows eight rows and the second shows all nine.
        prefs().putInt(K + "count_usage", 2).commit();
        start();
        assertEquals(MENU.subList(0, 8), rows());
        start();
        assertEquals(MENU, rows());
        prefs().putBoolean(K + "like_app", false).commit(); // not liked: hidden whatever the count
        start();
        assertEquals(MENU.subList(0, 8), rows());
    }

    @Test
    public void tappingARowRunsItsActionOnceAndClosesTheDrawer() {
        start();
        tap("About");
        assertEquals(AboutActivity.class.getName(), screen(next()));
        // A second intent here would mean one tap ran the row's action twice.
        assertNull(next());
        // Closing animates, so the drawer only reads as closed after settling.
        settle();
        assertFalse(act.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void themesPickerSavesTheColourAndRecoloursEveryScreen() {
        start();
        tap("Themes");
        // The picker is a framework dialog fragment found by tag, and its palette view is read
        // directly.
        ColorPickerPalette palette = ((ColorPickerDialog) act.getFragmentManager().findFragmentByTag("colorpicker")).palette;
        // Four palette rows, the first holding five swatches.
        assertEquals(4, palette.getChildCount());
        assertEquals(5, ((ViewGroup) palette.getChildAt(0)).getChildCount());
        // The check mark sits on the swatch of the colour in use before the change.
        assertEquals("\u2713", ((TextView) ((ViewGroup) palette.getChildAt(1)).getChildAt(1)).getText().toString()); // #0D47A1
        ((ViewGroup) palette.getChildAt(0)).getChildAt(0).performClick(); // #D32F2F
        // Idling lets the dismissal and the recolouring finish before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The expected top colour matches each channel of the body colour times 0.7, rounded: 211,
        // 47, 47 gives 148, 33, 33.
        int top = Color.parseColor("#942121"), body = Color.parseColor("#D32F2F");
        assertEquals(top, colour(act.toolbar));
        assertEquals(top, colour(act.tabLayout));
        assertEquals(body, ((GradientDrawable) act.drawerLayout.getBackground()).getColors()[0]);
        assertEquals(body, ((GradientDrawable) act.fragmentDrawer.backgroundLayout.getBackground()).getColors()[0]);
        // Freshly built screens must show the new colour too, so it has to be saved, not only
        // applied to this screen.
        for (Class<? extends SingleFragmentActivity> screen : Arrays.asList(AboutActivity.class, SettingsActivity.class,
                FeedbackActivity.class, OpenSourceLibrariesActivity.class)) {
            assertEquals(top, colour(Robolectric.buildActivity(screen).setup().get().toolbar));
        }
        // A restarted main screen still shows the chosen colour.
        start();
        assertEquals(top, colour(act.toolbar));
    }

    @Test
    public void menuRowsOpenPagesShareRateAboutAndSettings() {
        start();
        tap("Remove Ads");
        assertEquals("https://play.google.com/store/apps/details?id=com.example.proedition", next().getDataString());
        tap("Check Today's Auto Loan Rates");
        assertEquals("https://rates.example/auto_loan_rates_widget", next().getDataString());
        tap("Compare Auto Refinance Rates");
        assertEquals("https://rates.example/auto_refinance_rates_widget_app", next().getDataString());
        tap("Share App");
        // Sharing goes through a chooser, so the text sits on the inner intent under EXTRA_INTENT.
        assertEquals("Hey, check out this Auto Loan Calculator app for android. https://play.google.com/store/apps/details?id="
                + "com.utilities.mortgagecalculator", next().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        tap("Rate App");
        // Answering No to the first question opens the feedback screen; the message checked is
        // that first dialog's.
        assertEquals("Do you like this auto loan calculator app?", shadowOf(answer(BUTTON_NEGATIVE)).getMessage());
        assertEquals(FeedbackActivity.class.getName(), screen(next()));
        tap("Rate App");
        answer(BUTTON_POSITIVE);
        // Yes to the first question leads to a second dialog, and Yes there opens the store page.
        assertEquals("Would you like to rate? (5 star is best)", shadowOf(answer(BUTTON_POSITIVE)).getMessage());
        assertEquals("market://details?id=com.utilities.mortgagecalculator", next().getDataString());
        tap("About");
        // The About screen is built from the very intent the tap started.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next()).setup().get();
        about.findViewById(R.id.websiteLink).performClick();
        assertEquals("https://loanhelper.example", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.openSourceLink).performClick();
        assertEquals(OpenSourceLibrariesActivity.class.getName(), screen(shadowOf(about).getNextStartedActivity()));
        tap("Settings");
        // Settings is started for a result, with request code 1.
        ShadowActivity.IntentForResult settings = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(1, settings.requestCode);
        SettingsActivity info = Robolectric.buildActivity(SettingsActivity.class, settings.intent).setup().get();
        info.findViewById(R.id.openSourceLink).performClick();
        assertEquals(OpenSourceLibrariesActivity.class.getName(), screen(shadowOf(info).getNextStartedActivity()));
    }

    @Test
    public void navigationButtonBackAndUpKeys() {
        start();
        View nav = navButton(act.toolbar);
        nav.performClick();
        settle();
        assertTrue(act.drawerLayout.isDrawerOpen(Gravity.START));
        nav.performClick();
        settle();
        assertFalse(act.drawerLayout.isDrawerOpen(Gravity.START));
        // Opening again so that the back press below has an open drawer to close.
        nav.performClick();
        settle();
        // Back with the drawer open closes it instead of leaving the screen.
        act.onBackPressed();
        settle();
        assertFalse(act.drawerLayout.isDrawerOpen(Gravity.START));
        // With the drawer closed, the back key-up is consumed and moves the task to the back
        // without finishing the activity.
        assertTrue(act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(act).isTaskMovedToBack());
        assertFalse(act.isFinishing());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        navButton(about.toolbar).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void themeFlagsOffDeriveTheTopColourAndUseAFlatBackground() {
        // With both flags off, the stored black top colour is not used and the top is derived from
        // the body colour, while the drawer gets a flat background.
        prefs().putString(K + "theme_color_body", "#D32F2F").putString(K + "theme_color_top_menu", "#000000")
                .putBoolean(K + "theme_color_enable_custom_top_menu_color", false)
                .putBoolean(K + "theme_color_enable_gradient_effect", false).commit();
        start();
        assertEquals(Color.parseColor("#942121"), colour(act.toolbar));
        // The status bar colour matches half of each top channel, rounded: 148, 33, 33 gives 74,
        // 17, 17.
        assertEquals(Color.parseColor("#4A1111"), act.getWindow().getStatusBarColor());
        // A flat background is a ColorDrawable, so colour can read it, unlike the gradient case.
        assertEquals(Color.parseColor("#D32F2F"), colour(act.drawerLayout));
    }

    @Test
    public void touchesThatAreNotATapOnARowDoNothing() {
        start();
        View last = list().getChildAt(list().getChildCount() - 1);
        // DOWN and UP at one point below the last row land on empty list space.
        touch(last.getBottom() + 30, last.getBottom() + 30);
        // A drag from 40 to 260 crosses rows but is not a tap.
        touch(40, 120, 200, 260);
        assertNull(next());
        assertNull(ShadowDialog.getLatestDialog());
        settle();
        // The drawer, opened by touch, stays open because no row acted.
        assertTrue(act.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void withoutAStoreAppRemoveAdsAndRateShowAnErrorToast() {
        // Makes startActivity throw when no activity resolves the intent, so intents to external
        // pages fail.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start();
        tap("Remove Ads");
        assertEquals(ERR, ShadowToast.getTextOfLatestToast());
        // Clearing the toast keeps the earlier one from satisfying the next check.
        ShadowToast.reset();
        tap("Rate App");
        // Two Yes answers reach the step that opens the store page, which fails here.
        answer(BUTTON_POSITIVE);
        answer(BUTTON_POSITIVE);
        assertEquals(ERR, ShadowToast.getTextOfLatestToast());
    }
}
