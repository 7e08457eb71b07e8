/*
 * Key listener for a dialog on the sliding-menu screen: Back finishes the activity, but only while
 * unusedCounter is 0.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyFinishListener implements DialogInterface.OnKeyListener {
    final SlidingMenuActivity activity;

    BackKeyFinishListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && this.activity.unusedCounter == 0) {
            this.activity.finish();
            // Returning true consumes the key. Other keys, or Back with a nonzero counter, go to
            // the dialog's default handling.
            return true;
        }
        return false;
    }
}
