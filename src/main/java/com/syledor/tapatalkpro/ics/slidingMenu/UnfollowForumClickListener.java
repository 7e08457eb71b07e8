/*
 * Dialog button handler that unfollows the current forum: it dismisses the dialog, clears the
 * forum's SSO session, unfollows through FollowManager, records the unfollowed state with
 * ForumSwitcher, rebuilds the options menu and logs a follow event with false.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.DialogInterface;

import com.syledor.tapatalkpro.action.ForumSwitcher;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.forum.sso.SsoManager;
import com.syledor.tapatalkpro.util.EventHelper;

final class UnfollowForumClickListener implements DialogInterface.OnClickListener {
    final SlidingMenuActivity activity;

    UnfollowForumClickListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
        SsoManager.getInstance().clearSession(this.activity.forumStatus.tapatalkForum);
        new FollowManager().unfollowForum(this.activity, this.activity.forumStatus.tapatalkForum);
        new ForumSwitcher(this.activity).updateFollowState(this.activity.forumStatus.tapatalkForum, false, null);
        // invalidateOptionsMenu makes Android rebuild the options menu, so its items reflect the
        // new unfollowed state.
        this.activity.invalidateOptionsMenu();
        if (this.activity.forumStatus != null) {
            EventHelper.forumProfileFollowForum(String.valueOf(this.activity.forumStatus.tapatalkForum.getId()), false);
        }
    }
}
