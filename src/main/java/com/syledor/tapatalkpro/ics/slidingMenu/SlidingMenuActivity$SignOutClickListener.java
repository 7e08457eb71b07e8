package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.DialogInterface;

final class SlidingMenuActivity$SignOutClickListener implements DialogInterface.OnClickListener {
    final SlidingMenuActivity activity;

    SlidingMenuActivity$SignOutClickListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Delegates to access$9200 on the activity. The dialog and the button index are ignored.
        SlidingMenuActivity.access$9200(this.activity);
    }
}
