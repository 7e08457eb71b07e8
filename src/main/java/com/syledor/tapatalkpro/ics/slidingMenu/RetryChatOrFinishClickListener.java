/*
 * Dialog button handler: if the forum has group chat that is not limited to members, the login
 * path runs again through onLoginRetried, and otherwise the activity closes; the dialog is
 * dismissed in both cases.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.DialogInterface;

final class RetryChatOrFinishClickListener implements DialogInterface.OnClickListener {
    final SlidingMenuActivity activity;

    RetryChatOrFinishClickListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        if (this.activity.forumStatus.tapatalkForum.isHasGroupChat() && !this.activity.forumStatus.tapatalkForum.isMemberOlnyChat()) {
            this.activity.onLoginRetried();
        } else {
            this.activity.finish();
        }
        dialogInterface.dismiss();
    }
}
