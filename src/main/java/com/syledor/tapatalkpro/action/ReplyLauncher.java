package com.syledor.tapatalkpro.action;

import android.app.Activity;
import android.content.Intent;

import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.util.StringUtil;

/** Opens a topic of a forum on the thread screen (ThreadActivity). */
public final class ReplyLauncher {

    static final String THREAD_ACTIVITY = "com.syledor.tapatalkpro.forum.thread.ThreadActivity";

    private ReplyLauncher() {
    }

    /** withPost opens the topic at its post (the topic's post id) rather than at its start. */
    public static void openTopic(Activity activity, Topic topic, String channel, boolean withPost) {
        if (activity == null || topic == null) return;
        activity.startActivity(intent(activity, topic, channel, withPost));
    }

    /** Opens the topic at its start; from names the list it was opened from ("amplitudeType"). */
    public static void launch(Activity activity, Topic topic, String channel, String from) {
        if (activity == null || topic == null) return;
        Intent intent = intent(activity, topic, channel, false);
        intent.putExtra("amplitudeType", from);
        activity.startActivity(intent);
    }

    private static Intent intent(Activity activity, Topic topic, String channel, boolean withPost) {
        Intent intent = new Intent();
        intent.setClassName(activity, THREAD_ACTIVITY);
        intent.putExtra("channel", channel);
        intent.putExtra("forum", topic.getTapatalkForum());
        intent.putExtra("tapatalk_forum_id", StringUtil.toInt(topic.getTapatalkForumId()));
        intent.putExtra("topic_id", topic.getId());
        intent.putExtra("topic_title", topic.getTitle());
        if (withPost) {
            intent.putExtra("post_id", topic.getPostId());
        }
        return intent;
    }
}
