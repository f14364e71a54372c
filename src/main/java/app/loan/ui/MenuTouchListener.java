/*
 * Turns taps on the navigation drawer's list into menu actions. For each intercepted touch it
 * finds the row under the finger and lets the gesture detector decide whether the event is a tap.
 * It then maps the tapped entry's title to an action: a theme color picker, the store page, one of
 * two rates pages, the about screen, a share sheet, a rating question or settings. The drawer
 * closes after any recognized tap, even one whose title matches no action. The listener never
 * claims the touch stream, so the list goes on scrolling and handling touches itself.
 */
package app.loan.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.utilities.mortgagecalculator.R;
import com.utilities.mortgagecalculator.activities.AboutActivity;
import com.utilities.mortgagecalculator.activities.FragmentDrawer;
import com.utilities.mortgagecalculator.activities.MortgageCalculatorActivity;
import com.utilities.mortgagecalculator.activities.SettingsActivity;
import com.utilities.mortgagecalculator.colorpicker.ColorPickerPalette;

import listeners.DrawerItemClickListener;
import model.MenuEntry;
import picker.ColorPickerDialog;
import rating.RateAppClickListener;

public final class MenuTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Both fields are public and must be set before the first touch; clickListener.target must be
     * the FragmentDrawer whose list this listener watches.
     */
    public DrawerItemClickListener clickListener;
    public GestureDetector gestureDetector;

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child != null) {
            // Only events the gesture detector reports as handled count as taps; all others pass
            // through untouched.
            if (this.gestureDetector.onTouchEvent(event)) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                int position = viewHolder != null ? viewHolder.getAdapterPosition() : -1;
                FragmentDrawer drawer = (FragmentDrawer) clickListener.target;
                MortgageCalculatorActivity mortgageCalculatorActivity = drawer.activity;
                String title = ((MenuEntry) drawer.menuEntries.get(position)).title;
                final String packageName = mortgageCalculatorActivity.getPackageName();
                char action = '\uffff';
                // Titles are compared exactly, so changing a menu entry's text without changing it
                // here leaves that entry doing nothing.
                switch (title) {
                    case "Themes":
                        action = 0;
                        break;
                    case "Remove Ads":
                        action = 1;
                        break;
                    case "Check Today's Auto Loan Rates":
                        action = 2;
                        break;
                    case "About":
                        action = 3;
                        break;
                    case "Share App":
                        action = 4;
                        break;
                    case "Rate App":
                        action = 5;
                        break;
                    case "Compare Auto Refinance Rates":
                        action = 6;
                        break;
                    case "Settings":
                        action = 7;
                        break;
                }
                switch (action) {
                    case 0:
                        // bodyColor must be a string that parseColor accepts, such as the
                        // "#RRGGBB" form ColorSelectedListener stores, or parseColor throws; the
                        // picker uses it to mark the current color.
                        final int selectedColor = Color.parseColor(mortgageCalculatorActivity.bodyColor);
                        final int[] colors = mortgageCalculatorActivity.getApplicationContext().getResources().getIntArray(R.array.color_picker_material_colors);
                        ColorPickerDialog colorPicker = new ColorPickerDialog();
                        int length = colors.length;
                        Bundle bundle = new Bundle();
                        bundle.putInt("title_id", R.string.color_picker_default_title);
                        // The picker lays the palette out in 5 columns and is told how many colors
                        // there are.
                        bundle.putInt("columns", 5);
                        bundle.putInt("size", length);
                        colorPicker.setArguments(bundle);
                        // The palette is redrawn only when the dialog already has one; otherwise
                        // the new colors and selection are just stored on the dialog.
                        if (colorPicker.colors != colors || colorPicker.selectedColor != selectedColor) {
                            colorPicker.colors = colors;
                            colorPicker.selectedColor = selectedColor;
                            ColorPickerPalette palette = colorPicker.palette;
                            if (palette != null) {
                                palette.drawPalette(selectedColor, colorPicker.colorCount, colors);
                            }
                        }
                        // The listener saves the chosen color to preferences and reapplies the
                        // theme.
                        colorPicker.listener = new ColorSelectedListener(mortgageCalculatorActivity);
                        colorPicker.show(mortgageCalculatorActivity.getFragmentManager(), "colorpicker");
                        break;
                    case 1:
                        // Only this launch is guarded: if starting the store page throws, a long
                        // toast is shown instead.
                        try {
                            mortgageCalculatorActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.proedition")));
                            break;
                        } catch (Exception e) {
                            Toast.makeText(mortgageCalculatorActivity.getApplicationContext(), "An error has occurred, sorry for the inconveniences.", Toast.LENGTH_LONG).show();
                            break;
                        }
                    case 2:
                        mortgageCalculatorActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://rates.example/auto_loan_rates_widget")));
                        break;
                    case 3:
                        mortgageCalculatorActivity.startActivity(new Intent(mortgageCalculatorActivity, AboutActivity.class));
                        break;
                    case 4:
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // The shared link is built from the running package name, so it follows
                        // whichever package the app is installed as.
                        String shareText = "Hey, check out this Auto Loan Calculator app for android. https://play.google.com/store/apps/details?id=" + packageName;
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Best Auto Loan Calculator App on Android");
                        intent.putExtra(Intent.EXTRA_TEXT, shareText);
                        mortgageCalculatorActivity.startActivity(Intent.createChooser(intent, "Share via"));
                        break;
                    case 5:
                        AlertDialog.Builder builder = new AlertDialog.Builder(mortgageCalculatorActivity);
                        builder.setMessage("Do you like this auto loan calculator app?");
                        builder.setPositiveButton("YES", new RateAppClickListener(mortgageCalculatorActivity, 0));
                        builder.setNegativeButton("NO", new RateAppClickListener(mortgageCalculatorActivity, 1));
                        builder.create().show();
                        break;
                    case 6:
                        mortgageCalculatorActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://rates.example/auto_refinance_rates_widget_app")));
                        break;
                    case 7:
                        // Settings is started for a result on the activity with request code 1.
                        mortgageCalculatorActivity.startActivityForResult(new Intent(mortgageCalculatorActivity, SettingsActivity.class), 1);
                        break;
                }
                drawer.drawerLayout.closeDrawer(drawer.containerView);
            }
        }
        // Returning false leaves the gesture to the RecyclerView, so onTouchEvent below is never
        // called for these events.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
