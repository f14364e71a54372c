/*
 * Robolectric tests cover start-up of the consent check and of the ads library, the ad views on
 * each tab page, the pooled chart points and sizes, the chart view-port's matrix limits, and a
 * helper that hands input-method content to a view's receive-content listener. Two shadows replace
 * library methods: CountingMobileAds applies to every test and only counts initialize calls, while
 * FailingConsent applies only where a test names it. Both keep static state, so reset clears it
 * before each test. logs reads back the log lines of one tag as priority and message, which the
 * tests compare as whole lists.
 */
package com.utilities.mortgagecalculator;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.loan.ui.*;
import chartutils.*;

import com.google.android.gms.ads.*;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.*;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/** Consent and ads start-up, the tabs' ad views, chart utilities and the content commit glue. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LibraryPartsTest.CountingMobileAds.class)
public class LibraryPartsTest {

    /** Counts MobileAds.initialize calls, the body initializeMobileAds guards. */
    @Implements(MobileAds.class)
    public static class CountingMobileAds {
        /**
         * Static so the shadow and the tests share one count; reset sets it to zero.
         */
        static int inits;

        /**
         * Replaces the library call with a counter, so the real ads library never starts.
         */
        @Implementation
        protected static void initialize(Context context) { inits++; }
    }

    /** A consent update that fails; ads may be requested only once {@code allowed} is set. */
    @Implements(ConsentInformation.class)
    public static class FailingConsent {
        /**
         * Read by canRequestAds; a test flips it to let ads start.
         */
        static boolean allowed;

        /**
         * Calls the failure listener at once with code 2 and never calls the success listener.
         */
        @Implementation
        protected void requestConsentInfoUpdate(Activity a, ConsentRequestParameters p,
                ConsentInformation.OnConsentInfoUpdateSuccessListener s,
                ConsentInformation.OnConsentInfoUpdateFailureListener f) {
            f.onConsentInfoUpdateFailure(new FormError(2, "Network error"));
        }

        @Implementation
        protected boolean canRequestAds() { return allowed; }
    }

    @Before
    public void reset() {
        // Each test starts with no init counted and ad requests not allowed.
        CountingMobileAds.inits = 0;
        FailingConsent.allowed = false;
    }

    private static MortgageCalculatorActivity start() {
        MortgageCalculatorActivity activity = Robolectric.buildActivity(MortgageCalculatorActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static List<String> logs(String tag) {
        // Priorities are the android.util.Log levels: 3 debug, 5 warn, 6 error, so a warning "2:
        // Network error" reads "5 2: Network error".
        return ShadowLog.getLogsForTag(tag).stream().map(i -> i.type + " " + i.msg).collect(Collectors.toList());
    }

    @Test
    public void consentUpdateAtStartStartsAdsOnce() {
        MortgageCalculatorActivity activity = start();
        // The start-up flag is set once the consent update has led to ads starting.
        assertTrue(activity.adsInitStarted.get());
        assertEquals(1, CountingMobileAds.inits);
        // A second call after start-up must not initialize again; inits stays 1.
        activity.initializeMobileAds();
        assertEquals(1, CountingMobileAds.inits);
        // A successful consent update writes nothing to the activity's log tag.
        assertTrue(logs("MainActivity").isEmpty());
    }

    @Test
    @Config(shadows = FailingConsent.class)
    public void failedConsentIsLoggedAndAdsWaitUntilAllowed() {
        MortgageCalculatorActivity activity = start();
        // The failed consent update is logged once as a warning with its code and message.
        assertEquals(List.of("5 2: Network error"), logs("MainActivity"));
        // With consent failed and requests not allowed, ads do not start.
        assertFalse(activity.adsInitStarted.get());
        assertEquals(0, CountingMobileAds.inits);

        // The form step's error is logged; ads start once requests are allowed, error or not.
        FailingConsent.allowed = true;
        new ActivityResultHandler(activity).onResult(new FormError(4, "Form unavailable"));
        // A null error logs nothing, and inits stays 1 because the previous call already started
        // ads.
        new ActivityResultHandler(activity).onResult(null);
        assertEquals(List.of("5 2: Network error", "5 4: Form unavailable"), logs("MainActivity"));
        assertEquals(1, CountingMobileAds.inits);

        AdManager manager = new AdManager(activity);
        AdLoadCallback callback = new AdLoadCallback(manager);
        // An empty subclass is enough to check which ad object the manager holds.
        InterstitialAd ad = new InterstitialAd() { };
        // A loaded ad is stored on the manager and a failed load clears it.
        callback.onAdLoaded(ad);
        assertSame(ad, manager.ad);
        callback.onAdFailedToLoad(new LoadAdError("No fill"));
        assertNull(manager.ad);
        // The load is logged at debug level and the failure at error level with the error's
        // message.
        assertEquals(List.of("3 Ad loaded", "6 Ad failed to load: No fill"), logs("AdManager"));
    }

    @Test
    public void eachTabsAdViewReceivesARequest() {
        MortgageCalculatorActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Four tabs; page 0 holds its ad view under ad_main, the others under adView.
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            ShadowLooper.idleMainLooper();
            assertEquals(i, activity.viewPager.getCurrentItem());
            View page = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.container + ":" + i).getView();
            AdView adView = page.findViewById(i == 0 ? R.id.ad_main : R.id.adView);
            // A non-null last request shows loadAd was called on that page's ad view.
            assertNotNull("tab " + i, adView.getLastRequest());
        }
    }

    @Test
    public void poolsBackPointsAndSizesAndViewPortClamps() {
        FloatPoint point = FloatPoint.obtain(1.5f, 2.5f);
        assertEquals(1.5f, point.xCoord, 0f);
        assertEquals(2.5f, point.yCoord, 0f);
        // The recycled point comes back on the next obtain, holding the new coordinates.
        FloatPoint.recycle(point);
        FloatPoint again = FloatPoint.obtain(3f, 4f);
        assertSame(point, again);
        assertEquals(3f, again.xCoord, 0f);
        DoublePoint doublePoint = (DoublePoint) DoublePoint.pool.obtain();
        DoublePoint.pool.recycle(doublePoint);
        assertSame(doublePoint, DoublePoint.pool.obtain());
        // A fresh size from the pool prints as width x height, both zero.
        assertEquals("0.0x0.0", FloatSize.pool.obtain().toString());

        ViewPortHandler handler = new ViewPortHandler();
        handler.contentRect.set(0, 0, 100, 100);
        Matrix matrix = new Matrix();
        // Scale x 0.5, offset x 50, scale y 3, offset y 250.
        matrix.setValues(new float[] {0.5f, 0, 50, 0, 3f, 250, 0, 0, 1});
        handler.refresh(matrix, new View(RuntimeEnvironment.getApplication()), true);
        float[] v = new float[9];
        matrix.getValues(v);
        // Scale x rises to 1 and offset x becomes 0; scale y stays 3 and offset y ends at 200,
        // which equals 100 × (3 − 1).
        assertArrayEquals(new float[] {1f, 0f, 3f, 200f},
                new float[] {v[Matrix.MSCALE_X], v[Matrix.MTRANS_X], v[Matrix.MSCALE_Y], v[Matrix.MTRANS_Y]}, 0f);
    }

    @Test
    public void poolRefillsAndGrowsAndViewPortLimitsAndBounds() {
        // A pool of four sizes, refilled at half its capacity when it runs out.
        ObjectPool pool = ObjectPool.create(4, new FloatSize());
        pool.replenishPercentage = 0.5f;
        List<Poolable> out = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            out.add(pool.obtain());
        }
        Set<Poolable> distinct = Collections.newSetFromMap(new IdentityHashMap<>());
        distinct.addAll(out);
        // Five distinct objects from a pool of four: the pool refilled once it was empty.
        assertEquals(5, distinct.size());
        assertEquals(0, pool.objectsPointer); // refilled 2 of 4, one handed out
        for (Poolable p : out) {
            pool.recycle(p);
        }
        // Recycling five objects into a capacity of four doubles the capacity to 8.
        assertEquals(8, pool.capacity);
        // The last object recycled is the first handed out again.
        assertSame(out.get(4), pool.obtain());

        ViewPortHandler handler = new ViewPortHandler();
        handler.maxScaleX = 4;
        handler.transXLimit = 10;
        handler.transYLimit = 10;
        Matrix matrix = new Matrix();
        // Scale x 10 is above the limit of 4; offsets are −500 for x and −50 for y.
        matrix.setValues(new float[] {10f, 0, -500, 0, 2f, -50, 0, 0, 1});
        handler.constrainMatrix(matrix, new RectF(0, 0, 100, 100));
        // Scale x is capped at maxScaleX, and offset x −310 matches −(100 × (4 − 1) + 10).
        assertEquals(4f, handler.scaleX, 0f);
        assertEquals(-310f, handler.transX, 0f);
        assertEquals(-10f, handler.matrixValues[Matrix.MTRANS_Y], 0f);
        // With no content rect offset x becomes −10, as −(0 × 3 + 10) with zero width.
        handler.constrainMatrix(matrix, null);
        assertEquals(-10f, handler.transX, 0f);

        handler.contentRect.set(0, 0, 100, 100);
        // A point a little past an edge still counts as inside: −1 and 101.009 pass, −1.5 and
        // 101.019 do not.
        assertTrue(handler.isInBoundsLeft(-1f));
        assertFalse(handler.isInBoundsLeft(-1.5f));
        assertTrue(handler.isInBoundsRight(101.009f));
        assertFalse(handler.isInBoundsRight(101.019f));
    }

    /**
     * Content with a content URI, one image/png type and a link URI.
     */
    private static InputContentInfoCompat image() {
        return new InputContentInfoCompat(Uri.parse("content://media/img.png"),
                new ClipDescription("img", new String[] {"image/png"}), Uri.parse("https://example.com/img"));
    }

    /**
     * Records every payload; returning null consumes it all, returning it unchanged leaves it
     * unconsumed.
     */
    private static View receiver(List<ContentInfoCompat> received, boolean consume) {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewCompat.setOnReceiveContentListener(view, new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            return consume ? null : payload;
        });
        return view;
    }

    @Test
    public void committedContentReachesTheViewsReceiver() {
        List<ContentInfoCompat> received = new ArrayList<>();
        // With no flags or options the consumed content makes commitContent answer true.
        assertTrue(new InputConnectionHelper(receiver(received, true)).commitContent(image(), 0, null));
        ContentInfoCompat content = received.get(0);
        assertEquals(Uri.parse("content://media/img.png"), content.getClip().getItemAt(0).getUri());
        // The content is marked as coming from an input method and keeps its link URI.
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, content.getSource());
        assertEquals(Uri.parse("https://example.com/img"), content.getLinkUri());
    }

    @Test
    public void leftoverContentAnswersFalseAndPermissionFlagAddsTheInfo() {
        List<ContentInfoCompat> received = new ArrayList<>();
        // Content left unconsumed makes the helper answer false, though the listener still
        // received it.
        assertFalse(new InputConnectionHelper(receiver(received, false)).commitContent(image(), 0, null));
        assertEquals(1, received.size());

        Bundle opts = new Bundle();
        opts.putString("k", "v");
        InputContentInfoCompat info = image();
        // Flag 1 is the grant-read-URI-permission flag, under which the extras carry the input
        // content info next to the caller's options.
        assertTrue(new InputConnectionHelper(receiver(received, true)).commitContent(info, 1, opts));
        Bundle extras = received.get(1).getExtras();
        assertEquals("v", extras.getString("k"));
        assertSame(info.unwrap(), extras.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // The caller's own bundle is left without the added key.
        assertFalse(opts.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }
}
