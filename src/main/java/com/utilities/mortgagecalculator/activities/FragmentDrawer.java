/*
 * Builds the navigation drawer's menu from a string array resource, hiding the entry named like
 * the app itself until the stored preferences show the app is liked and used at least three times.
 * onCreate reads the preferences and resources into fields. onCreateView then paints the
 * background, fills menuEntries and wires a RecyclerView with an adapter and a touch listener that
 * routes taps through a gesture detector to one click listener. MortgageCalculatorActivity sets
 * activity, drawerLayout, containerView and drawerToggle from outside after it finds this
 * fragment.
 */
package com.utilities.mortgagecalculator.activities;

import listeners.DrawerItemClickListener;

import app.loan.ui.DrawerSlideListener;
import app.loan.ui.MenuTouchListener;
import ui.RecyclerGestureListener;

import adapters.DrawerMenuAdapter;

import model.MenuEntry;

import com.utilities.mortgagecalculator.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class FragmentDrawer extends Fragment {

	/**
	 * Static, so every instance shares one array; each onCreate reloads it from resources before
	 * onCreateView reads it.
	 */
	public static String[] menuItems;
	public MortgageCalculatorActivity activity;
	public ArrayList menuEntries;
	public RecyclerView recyclerView;
	public DrawerSlideListener drawerToggle;
	public DrawerLayout drawerLayout;
	public View containerView;
	public RelativeLayout backgroundLayout;
	public String ownAppName;
	public Boolean likeApp;
	public int usageCount;
	/**
	 * Theme color string for the drawer background; it must be a form Color.parseColor accepts, or
	 * onCreateView throws IllegalArgumentException.
	 */
	public String bodyColor;

	public FragmentDrawer() {
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts empty on each creation and is filled only when the view is built in onCreateView.
		menuEntries = new ArrayList();

		SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
				requireContext().getResources().getString(R.string.mort_pref_name), Context.MODE_PRIVATE);
		// Defaults apply when the keys are absent: liked is true and the usage count is zero, so
		// on a fresh install the own-app entry is hidden.
		likeApp = sharedPreferences.getBoolean("com.utilities.mortgagecalculator.like_app", true);
		usageCount = sharedPreferences.getInt("com.utilities.mortgagecalculator.count_usage", 0);
		bodyColor = sharedPreferences.getString("com.utilities.mortgagecalculator.theme_color_body", requireContext().getResources().getString(
				R.string.theme_color_body));
		ownAppName = requireContext().getResources().getString(R.string.app_name);
		menuItems = getActivity().getResources().getStringArray(R.array.menu_items_array);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final View layout = inflater.inflate(R.layout.fragment_drawer, container, false);
		Log.d("bodyColor", "test");
		backgroundLayout = (RelativeLayout) layout.findViewById(R.id.drawer_background);
		backgroundLayout.setBackgroundColor(Color.parseColor(bodyColor));

		recyclerView = (RecyclerView) layout.findViewById(R.id.drawerList);
		Context context = getActivity();
		// The own-app entry is only listed once the user likes the app and has used it at least three times
		for(int i = 0; i < menuItems.length; i++) {
			// Example: with likeApp true and usageCount 2, an item equal to the app name in any
			// letter case fails both tests and is dropped, while every other item is kept.
			if(likeApp & usageCount >= 3 || !menuItems[i].equalsIgnoreCase(ownAppName)) {
				MenuEntry navItem = new MenuEntry();
				navItem.title = menuItems[i];
				menuEntries.add(navItem);
			}
		}

		DrawerMenuAdapter adapter = new DrawerMenuAdapter();
		adapter.inflater = LayoutInflater.from(context);
		// The adapter gets the same list object, not a copy, so later changes to menuEntries show
		// through the adapter.
		adapter.items = menuEntries;
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));

		DrawerItemClickListener clickListener = new DrawerItemClickListener(7, this);
		MenuTouchListener touchListener = new MenuTouchListener();
		touchListener.clickListener = clickListener;
		// One clickListener instance serves both the touch listener and the gesture listener, so
		// taps found by the detector reach the same handler.
		RecyclerGestureListener gestureListener = new RecyclerGestureListener(recyclerView, clickListener);
		touchListener.gestureDetector = new GestureDetector(context, gestureListener);
		// Registers the listener in the RecyclerView's item touch listener list
		recyclerView.addOnItemTouchListener(touchListener);
		return layout;
	}



}
