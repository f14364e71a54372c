/*
 * Reports single taps to a GestureDetector so the menu's touch listener can tell a tap from a
 * scroll.
 */
package ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import listeners.DrawerItemClickListener;

/**
 * Accepts a single tap, so MenuTouchListener runs the tapped row's action.
 */
public final class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    public final DrawerItemClickListener clickListener;

    public RecyclerGestureListener(RecyclerView recyclerView, DrawerItemClickListener clickListener) {
        this.recyclerView = recyclerView;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes GestureDetector.onTouchEvent return true for a tap; scrolls and
        // flings still return false.
        return true;
    }
}
