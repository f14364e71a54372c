package app.loan.ui;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.utilities.mortgagecalculator.R;
import com.utilities.mortgagecalculator.activities.FragmentDrawer;

public final class DrawerSlideListener extends ActionBarDrawerToggle {

    public final FragmentDrawer drawer;
    public final DrawerArrowDrawable arrowDrawable;
    public final int openDescription;
    public final int closeDescription;
    public final Toolbar toolbar;
    public final DrawerLayout drawerLayout;
    public boolean arrowOn = false;

    /**
     * ActionBarDrawerToggle takes its delegate from the navigation toolbar when one is given (and
     * then handles that toolbar's navigation click), otherwise from the activity's action bar.
     */
    public DrawerSlideListener(FragmentDrawer drawer, final Activity activity, final DrawerLayout drawerLayout, final Toolbar navigationToolbar, final Toolbar toolbar) {
        super(activity, drawerLayout, navigationToolbar, R.string.drawer_open, R.string.drawer_close);
        this.drawer = drawer;
        this.toolbar = toolbar;

        this.drawerLayout = drawerLayout;
        this.openDescription = R.string.drawer_open;
        this.closeDescription = R.string.drawer_close;
        // The toggle's own arrow drawable, built by the ActionBarDrawerToggle constructor.
        this.arrowDrawable = getDrawerArrowDrawable();
    }

    // Updates the arrow drawable's state and progress for the given slide offset
    public final void applyArrowOffset(final float offset) {
        // Exact comparison is intended: only a fully open (1) or fully closed (0) offset flips
        // the vertical mirror, and values in between leave it as it is.
        if (offset == 1.0F) {
            arrowDrawable.setVerticalMirror(true);
        } else if (offset == 0.0F) {
            arrowDrawable.setVerticalMirror(false);
        }

        // setProgress invalidates only on a real change, which avoids redraws while the offset stays the same.
        arrowDrawable.setProgress(offset);
    }
}
