/*
 * Base activity that hosts one fragment under a themed toolbar. Subclasses supply the fragment
 * through newContentFragment. onCreate makes the toolbar the action bar with an up arrow, colours
 * it and the status bar from a saved theme colour, and adds the fragment once. Pressing up
 * finishes the activity.
 */
package app.loan.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.utilities.mortgagecalculator.R;

import util.ColorHelper;

public abstract class SingleFragmentActivity extends AppCompatActivity {

    public Toolbar toolbar;

    /**
     * Called only when the container is empty. After a recreation the fragment manager restores
     * the existing fragment, so this is not called again.
     */
    public abstract Fragment newContentFragment();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content);

        toolbar = (Toolbar) findViewById(R.id.content_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adRelativeLayout);

        SharedPreferences preferences = getSharedPreferences(getString(R.string.preferenceFile), Context.MODE_PRIVATE);

        // Falls back to the resource default when no colour was saved. The value must be a string
        // Color.parseColor accepts, or parsing throws.
        String themeColor = preferences.getString("com.utilities.mortgagecalculator.theme_color_top_menu",
                getResources().getString(R.string.theme_color_default_value));

        double factor=0.5;
        // The status bar gets a colour that ColorHelper derives from the theme colour with factor
        // 0.5, while the toolbar gets the theme colour itself.
        int navigationBarColor = ColorHelper.adjustBrightness(themeColor, factor);

        this.getWindow().setStatusBarColor(navigationBarColor);

        toolbar.setBackgroundColor(Color.parseColor(themeColor));

        // Initialize fragment.
        FragmentManager fm = getSupportFragmentManager();
        // This check stops a second copy of the fragment from being stacked on rotation.
        if (fm.findFragmentById(R.id.container_f) == null) {
            Fragment fragment = newContentFragment();
            fm.beginTransaction().add(R.id.container_f, fragment).commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Up in the action bar arrives as android.R.id.home. It closes this activity instead of
        // navigating to a parent.
        if (item.getItemId() == android.R.id.home) {

            finish();

        } else {
            super.onOptionsItemSelected(item);
        }

        // For home, finish() has already run, and the superclass result is still what is returned.
        return super.onOptionsItemSelected(item);
    }
}
