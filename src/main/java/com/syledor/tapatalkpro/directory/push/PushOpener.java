/*
 * Handles a push's intent: it deletes the stored notifications of the push's type that belong to
 * the same forum, then, for a "sub", "newtopic", "quote" or "tag" push with a positive id, starts
 * the thread screen by class name with the push intent's extras plus the topic and post.
 */
package com.syledor.tapatalkpro.directory.push;

import android.app.Activity;
import android.content.Intent;

import com.syledor.tapatalkpro.bean.PushDataBean;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.cache.PushNotification;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Opens what a push points at once its forum is open: a topic or post push the thread screen.
 * The push's shown notifications of that forum are cleared.
 */
public class PushOpener {
    static final String THREAD_ACTIVITY = "com.syledor.tapatalkpro.forum.thread.ThreadActivity";

    private final Activity activity;

    public PushOpener(Activity activity) {
        this.activity = activity;
    }

    public static void handle(Activity activity, Intent intent, boolean fromForumHome) {
        PushDataBean push = intent == null ? null : (PushDataBean) intent.getSerializableExtra("pushDataBean");
        if (activity == null || push == null) {
            return;
        }
        for (PushNotification n : FollowCache.getPushNotificationDao()
                .queryByTypes(new ArrayList<>(Arrays.asList(push.getType())))) {
            // A null forum id deletes nothing.
            if (push.getFid() != null && push.getFid().equals(n.getForumId())) {
                FollowCache.getPushNotificationDao().delete(n);
            }
        }
        // A null type becomes "" and matches none of the types below, so nothing opens.
        String type = push.getType() == null ? "" : push.getType();
        if (("sub".equals(type) || "newtopic".equals(type) || "quote".equals(type) || "tag".equals(type))
                && push.getId() > 0) {
            Intent open = new Intent();
            open.setClassName(activity, THREAD_ACTIVITY);
            open.putExtras(intent);
            // Every original extra, pushDataBean included, goes along; the topic id is sent as
            // text, so id 42 becomes "42".
            open.putExtra("topic_id", String.valueOf(push.getId()));
            open.putExtra("post_id", push.getPid());
            open.putExtra("isFromPush", true);
            activity.startActivity(open);
        }
    }
}
