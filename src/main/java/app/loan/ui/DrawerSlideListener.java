package app.loan.ui;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.utilities.mortgagecalculator.R;
import com.utilities.mortgagecalculator.activities.FragmentDrawer;

public final class DrawerSlideListener implements P.c_2 {

    public final FragmentDrawer drawer;
    public final d.a_2 delegate;
    public final f.h_2 arrowDrawable;
    public final int openDescription;
    public final int closeDescription;
    public final Toolbar toolbar;
    public final DrawerLayout drawerLayout;
    public boolean arrowOn = false;

    /**
     * The delegate comes from the navigation toolbar when one is given, then from the activity's
     * action bar, then from the last fallback. Exactly one is assigned.
     */
    public DrawerSlideListener(FragmentDrawer drawer, final d.j_2 activity, final DrawerLayout drawerLayout, final Toolbar navigationToolbar, final Toolbar toolbar) {
        this.drawer = drawer;
        this.toolbar = toolbar;

        if (navigationToolbar != null) {
            this.delegate = new AdManager(navigationToolbar);
            navigationToolbar.setNavigationOnClickListener(new E1.e(10, this));
        } else if (G1.a_2.g(activity)) {
            d.B_2 actionBar = (d.B_2) activity.h();
            actionBar.getClass();
            this.delegate = new d.q_2(actionBar, 2);
        } else {
            this.delegate = new B1.f_2(21, activity);
        }

        this.drawerLayout = drawerLayout;
        this.openDescription = R.string.drawer_open;
        this.closeDescription = R.string.drawer_close;
        // arrowDrawable is built from delegate, so delegate must be assigned before this line.
        this.arrowDrawable = new f.h_2(this.delegate.p());
        this.delegate.q();
    }

    // Updates the arrow drawable's state and progress for the given slide offset
    public final void applyArrowOffset(final float offset) {
        float newOffSet = offset;

        f.h_2 arrow = this.arrowDrawable;
        // Exact comparison is intended: only a fully open (1) or fully closed (0) offset flips
        // arrow.i, and values in between leave it as it is.
        if (newOffSet == 1.0F) {
            if (!arrow.i) {
                arrow.i = true;
                arrow.invalidateSelf();
            }
        } else if (newOffSet == 0.0F) {
            if (arrow.i) {
                arrow.i = false;
                arrow.invalidateSelf();
            }
        }

        // Invalidates only on a real change, which avoids redraws while the offset stays the same.
        if (arrow.j != newOffSet) {
            arrow.j = newOffSet;
            arrow.invalidateSelf();
        }
    }
}
