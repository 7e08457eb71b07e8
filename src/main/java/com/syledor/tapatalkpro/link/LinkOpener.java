/*
 * Builds an intent for the thread screen carrying the forum's id and forum object, then adds topic
 * or post extras and starts it. Any null input makes a call return without doing anything.
 */
package com.syledor.tapatalkpro.link;

import android.app.Activity;
import android.content.Intent;

import com.syledor.tapatalkpro.bean.ForumStatus;

import java.util.HashMap;

/** Opens a forum link's target: a topic (by the link's ids) or a post, in the thread screen. */
public final class LinkOpener {
    /**
     * The screen is named by string through setClassName, so its class is not referenced here.
     */
    static final String THREAD_ACTIVITY = "com.syledor.tapatalkpro.forum.thread.ThreadActivity";

    private LinkOpener() {
    }

    public static void openTopic(Activity activity, ForumStatus forumStatus, HashMap<String, String> ids,
                                 boolean needGetConfig, boolean fromLink, int page, int perPage) {
        if (activity == null || forumStatus == null || ids == null) {
            return;
        }
        Intent intent = thread(activity, forumStatus);
        // A link without "tid" puts a null topic id, and "pid" is added only when it is present.
        intent.putExtra("topic_id", ids.get("tid"));
        if (ids.containsKey("pid")) {
            intent.putExtra("post_id", ids.get("pid"));
        }
        intent.putExtra("need_get_config", needGetConfig);
        // True only for the exact value "yes".
        intent.putExtra("isfromourapp", "yes".equals(ids.get("isfromourapp")));
        intent.putExtra("page", page);
        intent.putExtra("perpage", perPage);
        activity.startActivity(intent);
    }

    public static void openPost(Activity activity, ForumStatus forumStatus, String postId, int requestCode) {
        if (activity == null || forumStatus == null || postId == null) {
            return;
        }
        Intent intent = thread(activity, forumStatus);
        intent.putExtra("post_id", postId);
        // Started for a result, so the caller gets the answer back under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shared by both openers, so every thread intent carries the forum's id and forum object.
     */
    private static Intent thread(Activity activity, ForumStatus forumStatus) {
        Intent intent = new Intent();
        intent.setClassName(activity, THREAD_ACTIVITY);
        intent.putExtra("tapatalk_forum_id", forumStatus.getId());
        intent.putExtra("forum", forumStatus.tapatalkForum);
        return intent;
    }
}
