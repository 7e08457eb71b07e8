package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SlidingMenuActivity$19 implements DialogInterface.OnKeyListener {
    final SlidingMenuActivity activity;

    SlidingMenuActivity$19(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int n, final KeyEvent keyEvent) {
        // Back key (code 4) finishes the activity only while unusedCounter is 0. Returning true
        // consumes the key; returning false leaves it to the dialog.
        if (keyEvent.getKeyCode() == 4 && this.activity.unusedCounter == 0) {
            this.activity.finish();
            return true;
        }
        return false;
    }
}
