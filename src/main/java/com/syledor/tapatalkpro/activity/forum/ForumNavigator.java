/*
 * Starts ForumMenuActivity on one page for a forum: the private message box or the who-is-online
 * menu. The page number and the forum id go in as extras "page_type" and "tapatalk_forum_id".
 */
package com.syledor.tapatalkpro.activity.forum;

import android.app.Activity;
import android.content.Intent;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;

/**
 * Opens the forum menu screens (ForumMenuActivity) for a forum: the private message box (page
 * 1035) and the forum menu of who is online (page 1028).
 */
public final class ForumNavigator {
    public static final int PAGE_PRIVATE_MESSAGES = 1035;
    public static final int PAGE_FORUM_MENU = 1028;

    private ForumNavigator() {
    }

    public static void openPrivateMessages(Activity activity, ForumStatus forumStatus) {
        open(activity, forumStatus, PAGE_PRIVATE_MESSAGES);
    }

    public static void openForumMenu(Activity activity, ForumStatus forumStatus) {
        open(activity, forumStatus, PAGE_FORUM_MENU);
    }

    /**
     * If either argument is null, no screen opens.
     */
    private static void open(Activity activity, ForumStatus forumStatus, int page) {
        if (activity == null || forumStatus == null) {
            return;
        }
        // Stored first because ForumMenuActivity looks the status up in ConversationManager by the
        // id extra and closes itself if it finds none.
        ConversationManager.getInstance().setForumStatus(forumStatus);
        Intent intent = new Intent(activity, ForumMenuActivity.class);
        intent.putExtra("tapatalk_forum_id", forumStatus.getId());
        intent.putExtra("page_type", page);
        activity.startActivity(intent);
    }
}
