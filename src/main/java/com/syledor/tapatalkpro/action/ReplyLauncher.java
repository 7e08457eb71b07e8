package com.syledor.tapatalkpro.action;

import android.app.Activity;
import android.content.Intent;

import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.forum.thread.ThreadActivity;
import com.syledor.tapatalkpro.util.TapatalkTracker;

/**
 * Opens a topic found outside its forum (search, feed, trending) in ThreadActivity. The forum is
 * the topic's forum object or its forum id; its status is fetched when it is not open.
 */
public final class ReplyLauncher {

    private ReplyLauncher() {
    }

    /**
     * channel: where the topic was found (sent as the thread's channel extra); hasPost: the hit is
     * one of its posts (the thread still opens at its first page).
     */
    public static void openTopic(Activity activity, Topic topic, String channel, boolean hasPost) {
        if (activity == null || topic == null) {
            return;
        }
        Intent intent = new Intent(activity, ThreadActivity.class);
        if (topic.getTapatalkForum() != null) {
            intent.putExtra("forum", topic.getTapatalkForum());
        }
        int forumId = 0;
        try {
            forumId = Integer.parseInt(topic.getTapatalkForumId());
        } catch (Exception ignored) {
        }
        intent.putExtra("tapatalk_forum_id", topic.getTapatalkForum() != null && topic.getTapatalkForum().getId() != null
                ? topic.getTapatalkForum().getId() : forumId);
        intent.putExtra("topic_id", topic.getId());
        intent.putExtra("topic_title", topic.getTitle());
        intent.putExtra("channel", channel);
        activity.startActivity(intent);
    }

    /** Opens the topic from a feed; from names the feed for the tracker. */
    public static void launch(Activity activity, Topic topic, String channel, String from) {
        TapatalkTracker.getInstance().trackEvent("open_topic_" + from);
        openTopic(activity, topic, channel, false);
    }
}
