/*
 * Dialog button handler that passes the activity to SlidingMenuActivity.access$9300 whichever
 * button was pressed; the dialog is not dismissed here.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.DialogInterface;

final class SwitchAccountClickListener implements DialogInterface.OnClickListener {
    final SlidingMenuActivity activity;

    SwitchAccountClickListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        SlidingMenuActivity.access$9300(this.activity);
    }
}
