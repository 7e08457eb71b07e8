package com.syledor.tapatalkpro.activity.forum;

import android.app.Activity;
import android.content.Intent;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;

/**
 * Opens the pages of a forum that ForumMenuActivity hosts.
 */
public final class ForumNavigator {

    private ForumNavigator() {
    }

    /** The forum's message box (inbox and sent tabs). */
    public static void openPrivateMessages(Activity activity, ForumStatus forumStatus) {
        ConversationManager.getInstance().setForumStatus(forumStatus);
        Intent intent = new Intent(activity, ForumMenuActivity.class);
        intent.putExtra("tapatalk_forum_id", forumStatus.getId());
        intent.putExtra("page_type", ForumMenuActivity.PAGE_PRIVATE_MESSAGES);
        activity.startActivity(intent);
    }
}
