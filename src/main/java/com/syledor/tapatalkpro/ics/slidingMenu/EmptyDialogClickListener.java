/*
 * Supplies a dialog click listener that runs no code of its own, so it does not call dismiss on
 * the dialog.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Stored only; onClick never reads it.
     */
    final SlidingMenuActivity activity;

    EmptyDialogClickListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    /**
     * Dialog button whose click handler does nothing.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
    }
}
