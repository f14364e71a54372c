/*
 * Hosts the main calculator screen: a toolbar, a four-tab ViewPager and the navigation drawer
 * fragment, themed from stored color preferences. onCreate resets the static loan and car inputs
 * to defaults, raises the stored usage counter, wires the drawer fragment's fields and the tab and
 * pager listeners, applies the colors, and starts the consent check that gates ad SDK
 * initialization. The static fields act as shared state for the whole process; onActivityResult
 * overwrites the loan ones when a saved mortgage comes back with result code 1. applyThemeColors
 * needs window, toolbar, tabLayout, drawerLayout and the drawer's background view to exist first.
 */
package com.utilities.mortgagecalculator.activities;

import tabs.TabSelectionListener;

import app.loan.ui.AdManager;
import ui.ConsentInfoFailureListener;
import ui.ConsentInfoUpdateListener;
import ui.DrawerSetupRunnable;
import app.loan.ui.DrawerSlideListener;

import adapters.MortgagePagerAdapter;

import com.utilities.mortgagecalculator.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import util.ColorHelper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class MortgageCalculatorActivity extends AppCompatActivity {
	/**
	 * Static, so one set of values is shared by every instance and reader in the process; each
	 * onCreate resets them, so a recreated activity loses earlier input.
	 */
	public static double loanAmount;
	public static double loanLength;
	public static double interestRate;
	public static Date startDate;
	public static boolean showByYear;
	public static double carPrice;
	public static double downPaymentAmount;
	public static String termUnit;
	public static double tradeInValue;
	public static double salesTaxPercent;
	public static double otherFees;
	public static boolean showAdvanced;
	public static boolean feesIncluded;
	public AdManager dbHelper;
	public FragmentDrawer fragmentDrawer;
	public String bodyColor, topMenuColor;
	public Window window;
	public Toolbar toolbar;
	public TabLayout tabLayout;
	public ViewPager viewPager;
	public DrawerLayout drawerLayout;

	public ConsentInformation consentInformation;
	/**
	 * Guards initializeMobileAds so the SDK initialize call happens at most once per activity
	 * instance, however many times the method is called.
	 */
	public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only result code 1, which LoadMortgageActivity sets on a tap, is handled. The request
		// code is ignored, and a null intent leaves the current values untouched.
		if (resultCode == 1) {
			if (data != null) {

				// These defaults apply only when an extra is missing, and they differ from
				// onCreate's: 100000 over 30 years at 5%, start date now, shown by year.
				loanAmount = data.getDoubleExtra("LoanAmount", 100000.0);
				loanLength = data.getDoubleExtra("LoanLength", 30.0);
				interestRate = data.getDoubleExtra("Interest", 5.0);
				startDate = new Date(data.getLongExtra("StartDate", Calendar
						.getInstance().getTime().getTime()));
				showByYear = data.getBooleanExtra("ShowByYear", true);

			}

		}
	}

	@Override
	public final void onBackPressed() {
		// When the drawer is open at the start edge, Back only closes it; otherwise default
		// handling runs.
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(Gravity.START)) {
			drawer.closeDrawers();
		} else {
		super.onBackPressed();
	}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		int count_usage;
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_mortgage_calculator);

		dbHelper = new AdManager(this);

		// Starting values for a fresh screen: 25000 over 5 years at 5%, starting today, with
		// showByYear off.
		loanAmount = 25000.0;
		loanLength = 5.0;
		interestRate = 5.0;

		startDate = Calendar.getInstance().getTime();
		showByYear = false;

		carPrice = 45000;
		downPaymentAmount = 20000;
		termUnit = "year";
		tradeInValue = 0.0;
		salesTaxPercent = 0.0;
		otherFees = 0.0;
		showAdvanced = false;
		feesIncluded = false;


		SharedPreferences sharedPreferences = getSharedPreferences(
				getString(R.string.mort_pref_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Read before the increment below, so the stored value ends one higher than read; the
		// first launch, with no stored count, stores 1.
		count_usage = sharedPreferences.getInt("com.utilities.mortgagecalculator.count_usage", 0);
				bodyColor = sharedPreferences.getString("com.utilities.mortgagecalculator.theme_color_body",
				getApplicationContext().getResources().getString(
						R.string.theme_color_body));
		topMenuColor = sharedPreferences.getString("com.utilities.mortgagecalculator.theme_color_top_menu",
				getApplicationContext().getResources().getString(
						R.string.theme_color_top_menu));

		boolean enableCustomBackgroundColor = sharedPreferences.getBoolean("com.utilities.mortgagecalculator.theme_color_enable_gradient_effect",
				true);
		boolean enableCustomTopMenuColor = sharedPreferences.getBoolean("com.utilities.mortgagecalculator.theme_color_enable_custom_top_menu_color",
				true);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		tabLayout = (TabLayout) findViewById(R.id.tab_layout);

		window  = getWindow();

		// The drawer fragment comes from the layout inflated above, so findFragmentById must find
		// it here; its activity, container, layout and toggle fields stay null until the next
		// lines set them.
		fragmentDrawer = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		fragmentDrawer.containerView = fragmentDrawer.getActivity().findViewById(R.id.fragment_navigation_drawer);
		fragmentDrawer.drawerLayout = drawerLayout;
		fragmentDrawer.drawerToggle = new DrawerSlideListener(fragmentDrawer, fragmentDrawer.getActivity(), drawerLayout, toolbar, toolbar);
		// Registers the toggle as the drawer's listener, so drawer slide and open or close events
		// go to it.
		fragmentDrawer.drawerLayout.setDrawerListener(fragmentDrawer.drawerToggle);

		// post queues the runnable on the UI thread instead of running it inline, so it runs after
		// onCreate returns.
		fragmentDrawer.drawerLayout.post(new DrawerSetupRunnable(0, fragmentDrawer));
		fragmentDrawer.activity = this;
		this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		// All four tabs are added before the pager adapter is built, so getTabCount passes 4 to
		// MortgagePagerAdapter.
		TabLayout.Tab inputTab = tabLayout.newTab();
		inputTab.setText("Input");
		tabLayout.addTab(inputTab);
		TabLayout.Tab detailTab = tabLayout.newTab();
		detailTab.setText("Detail");
		tabLayout.addTab(detailTab);
		TabLayout.Tab tableTab = tabLayout.newTab();
		tableTab.setText("Table");
		tabLayout.addTab(tableTab);
		TabLayout.Tab chartTab = tabLayout.newTab();
		chartTab.setText("Chart");
		tabLayout.addTab(chartTab);
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

		viewPager = (ViewPager) findViewById(R.id.container);

		MortgagePagerAdapter adapter = new MortgagePagerAdapter(getSupportFragmentManager(),
				tabLayout.getTabCount());
		viewPager.setAdapter(adapter);
		// Keeps the selected tab in sync with the visible page
		TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
		viewPager.addOnPageChangeListener(pageChangeListener);
		tabLayout.setOnTabSelectedListener(new TabSelectionListener(this, 1));

		int count = count_usage;
		count++;
		// commit writes the new count synchronously before onCreate continues.
		editor.putInt("com.utilities.mortgagecalculator.count_usage",count);
		editor.commit();
		// Must come after window, toolbar, tabLayout and drawerLayout are set above, since
		// applyThemeColors uses all of them.
		applyThemeColors();

		final ConsentRequestParameters consentParameters
				= new ConsentRequestParameters.Builder().build();
		consentInformation = UserMessagingPlatform.getConsentInformation(this);
		ConsentInfoUpdateListener updateListener = new ConsentInfoUpdateListener(this);
		ConsentInfoFailureListener failureListener = new ConsentInfoFailureListener();
		// Requests the consent information update
		consentInformation.requestConsentInfoUpdate(this, consentParameters, updateListener, failureListener);
		// The update request is asynchronous, so this check sees consent already stored from
		// earlier sessions; when it is false here, ads are not initialized in onCreate.
		if (consentInformation.canRequestAds()) {
			initializeMobileAds();
		}
	}

	// Initialize the SDK before loading ads.
	public final void initializeMobileAds() {
		// getAndSet returns the old value, so the first call flips it to true and proceeds while
		// every later call returns early.
		if (adsInitStarted.getAndSet(true)) {
			return;
		}

		MobileAds.initialize(this);
	}
	/**
	 * Rereads the color preferences and paints the status bar, toolbar, tab strip, main background
	 * and drawer background. Every color string must parse with Color.parseColor, which throws
	 * IllegalArgumentException otherwise.
	 */
	public final void applyThemeColors(){
		SharedPreferences sharedPreferences = getSharedPreferences(
				getString(R.string.mort_pref_name), Context.MODE_PRIVATE);
		bodyColor = sharedPreferences.getString("com.utilities.mortgagecalculator.theme_color_body",
				getApplicationContext().getResources().getString(
						R.string.theme_color_body));
		topMenuColor = sharedPreferences.getString("com.utilities.mortgagecalculator.theme_color_top_menu",
				getApplicationContext().getResources().getString(
						R.string.theme_color_top_menu));
		boolean enableCustomBackgroundColor = sharedPreferences.getBoolean("com.utilities.mortgagecalculator.theme_color_enable_gradient_effect",
				true);
		boolean enableCustomTopMenuColor = sharedPreferences.getBoolean("com.utilities.mortgagecalculator.theme_color_enable_custom_top_menu_color",
				true);

		if(!enableCustomTopMenuColor) {
			// With the custom top color off, the top color is the body color run through
			// adjustBrightness with 0.7. Masking with 0xFFFFFF drops the alpha byte so the format
			// yields six hex digits: 0xFF336699 becomes #336699, which parseColor accepts.
			topMenuColor = String.format("#%06X", (0xFFFFFF & ColorHelper.adjustBrightness(bodyColor, 0.7)));
		}

		// The status bar takes the top color adjusted by 0.5, while the toolbar and tab strip take
		// it unchanged.
		window.setStatusBarColor(ColorHelper.adjustBrightness(topMenuColor, 0.5));
		toolbar.setBackgroundColor(Color.parseColor(topMenuColor));
		tabLayout.setBackgroundColor(Color.parseColor(topMenuColor));
		tabLayout.setSelectedTabIndicatorColor(ColorHelper.adjustBrightness(bodyColor, 1.5));

		// The gradient flag chooses between a three-stop vertical gradient (body color, then
		// factors 1.4 and 1.1) and a flat body color for the main layout.
		if(enableCustomBackgroundColor) {
			GradientDrawable gradient = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM,
					new int[]{
							Color.parseColor(bodyColor),
							ColorHelper.adjustBrightness(bodyColor, 1.4),
							ColorHelper.adjustBrightness(bodyColor, 1.1)
							});

			drawerLayout.setBackground(gradient);
		}
		else{
			drawerLayout.setBackgroundColor(Color.parseColor(bodyColor));
		}

		GradientDrawable drawerGradient = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM,
				new int[]{
						Color.parseColor(bodyColor),
						ColorHelper.adjustBrightness(bodyColor, 1.5),
						ColorHelper.adjustBrightness(bodyColor, 1.2)
						});
		// The drawer always gets a gradient whatever the flag is, replacing the flat color
		// FragmentDrawer set in onCreateView.
		fragmentDrawer.backgroundLayout.setBackground(drawerGradient);
	}

}
