/*
 * Click listener that only dismisses the dialog, whichever button was pressed; onClick does not
 * use the activity it holds.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final SlidingMenuActivity activity;

    DismissDialogClickListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
