/*
 * Dialog button handler that calls refreshForumAfterPost on the activity whichever button it is
 * attached to; the which argument is ignored.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.DialogInterface;

final class RefreshAfterPostClickListener implements DialogInterface.OnClickListener {
    final SlidingMenuActivity activity;

    RefreshAfterPostClickListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.activity.refreshForumAfterPost();
    }
}
