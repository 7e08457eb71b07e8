/*
 * Receives the forum list looked up for the sliding-menu screen. The first entry becomes the
 * activity's forum, is shared with its forum status and becomes the toolbar title before the
 * config load starts. An empty list finishes the activity.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import com.syledor.tapatalkpro.action.ForumListCallback;
import com.syledor.tapatalkpro.bean.TapatalkForum;

import java.util.ArrayList;

final class ForumIdResolvedCallback implements ForumListCallback {
    final SlidingMenuActivity activity;

    ForumIdResolvedCallback(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onForumsLoaded(final ArrayList<TapatalkForum> list) {
        if (list.size() > 0) {
            this.activity.tapatalkForum = list.get(0);
            this.activity.forumStatus.tapatalkForum = this.activity.tapatalkForum;
            this.activity.actionBar.setTitle(this.activity.tapatalkForum.getName());
            this.activity.loadForumConfig();
        } else {
            this.activity.finish();
        }
    }
}
