package com.syledor.tapatalkpro.util;

import android.app.Activity;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tools.ActionResultCallback;

/**
 * Marks a topic read from its card: the topic loses its new-post flag and the callback gets it
 * (then onFinished), so the list can redraw the card.
 */
public class MarkReadAction {

    private final Activity activity;
    private final ForumStatus forumStatus;
    private final Topic topic;
    private final ActionResultCallback callback;

    public MarkReadAction(Activity activity, ForumStatus forumStatus, Topic topic, ActionResultCallback callback) {
        this.activity = activity;
        this.forumStatus = forumStatus;
        this.topic = topic;
        this.callback = callback;
    }

    /** source names where the action came from (3: the card's mark-read icon). */
    public void onClick(int source) {
        if (topic == null) return;
        topic.setNewPost(false);
        if (callback != null) {
            callback.onResult(topic);
            callback.onFinished();
        }
    }
}
