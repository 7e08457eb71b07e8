package com.syledor.tapatalkpro.directory.launch;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.syledor.tapatalkpro.action.ForumConfigFetcher;
import com.syledor.tapatalkpro.action.ForumStatusCallback;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.forum.thread.ThreadActivity;

/**
 * Gets a forum screen its ForumStatus from the intent that opened it: the forum is the extra
 * "forum" or the followed forum "tapatalk_forum_id"; the status is the open one
 * (ConversationManager) or, when there is none, when "need_get_config" is set or the screen came
 * from a push, a freshly fetched one. A forum that can't be found or loaded closes the screen.
 */
public class ForumIntentLauncher {

    private final Activity activity;

    public ForumIntentLauncher(Activity activity) {
        this.activity = activity;
    }

    /** login: log in with the forum's saved account while fetching a status. */
    public void launch(final Activity host, Intent intent, boolean login, boolean fromPush) {
        TapatalkForum forum = (TapatalkForum) intent.getSerializableExtra("forum");
        int id = forum != null && forum.getId() != null ? forum.getId() : intent.getIntExtra("tapatalk_forum_id", 0);
        ForumStatus status = ConversationManager.getInstance().getForumStatus(id);
        if (forum == null && status != null) {
            forum = status.tapatalkForum;
        }
        if (forum == null) {
            forum = new FollowManager().getForum(host, id);
        }
        boolean needConfig = intent.getBooleanExtra("need_get_config", false) || fromPush;
        if (status != null && !needConfig) {
            deliver(status);
            return;
        }
        if (forum == null) {
            fail(null);
            return;
        }
        new ForumConfigFetcher(host, forum).fetch(login, new ForumStatusCallback() {
            @Override
            public void onForumStatusLoaded(ForumStatus forumStatus) {
                deliver(forumStatus);
            }

            @Override
            public void onForumStatusFailed(boolean networkError, String errorMessage) {
                fail(errorMessage);
            }
        });
    }

    void deliver(ForumStatus status) {
        if (activity.isFinishing()) {
            return;
        }
        if (activity instanceof ThreadActivity) {
            ThreadActivity thread = (ThreadActivity) activity;
            thread.forumStatus = status;
            thread.setupForum(status);
            thread.threadFragment.onForumStatus(status);
        }
    }

    void fail(String message) {
        if (message != null && message.length() > 0) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
        activity.finish();
    }
}
