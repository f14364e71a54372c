package ui;

import com.utilities.mortgagecalculator.activities.FragmentDrawer;

/**
 * Posted once the drawer is set up: syncs the drawer toggle's indicator with the drawer's state.
 */
public final class DrawerSetupRunnable implements Runnable {
    public final int mode;
    public final FragmentDrawer drawer;

    public DrawerSetupRunnable(int mode, FragmentDrawer drawer) {
        this.mode = mode;
        this.drawer = drawer;
    }

    @Override
    public void run() {
        drawer.drawerToggle.syncState();
    }
}
