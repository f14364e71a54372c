/*
 * Handles the back key on a fragment's view. When the key is released, it sends the whole task to
 * the background instead of leaving the screen and marks the event as handled. Key-down and other
 * keys pass on.
 */
package app.loan.ui;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {

    public final BaseFragment fragment;

    public BackKeyListener(final BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        boolean isKeyHandled = false;

        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            fragment.getActivity().moveTaskToBack(true);
            isKeyHandled = true;
        }

        return isKeyHandled;
    }
}
