package com.syledor.tapatalkpro.util;

import android.app.Activity;

import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;

/** Bookkeeping when a forum is opened from outside its home (a shortcut, a push). */
public final class ActivityHelper {
    public static final String KEY_LAST_OPENED_FORUM = "last_opened_forum";

    private ActivityHelper() {
    }

    /** Remembers the forum as the one opened last. */
    public static void handleForumOpen(Activity activity) {
        if (activity instanceof SlidingMenuActivity) {
            SlidingMenuActivity home = (SlidingMenuActivity) activity;
            if (home.forumStatus != null && home.forumStatus.tapatalkForum != null) {
                PreferenceUtil.getPreferences(activity).edit()
                        .putString(KEY_LAST_OPENED_FORUM, String.valueOf(home.forumStatus.tapatalkForum.getId()))
                        .apply();
            }
        }
    }
}
