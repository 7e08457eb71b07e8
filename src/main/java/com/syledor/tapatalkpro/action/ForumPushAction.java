package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.PushSettings;
import com.syledor.tools.net.ForumUrlBuilder;

import java.util.LinkedHashMap;

/**
 * Sends push settings to the directory: the push types of one followed forum (updatePush,
 * savePushSettings) and the app-wide switches (updateSetting). Fire and forget; the callers keep
 * their own copy of the values (the "pushsetting_remote_cache" file).
 */
public class ForumPushAction {

    private final Context context;

    public ForumPushAction(Context context) {
        this.context = context;
    }

    /** Sets one push type ("blog", "blog_sub", "all", "pm", ...) of forum id to value "1" or "0". */
    public void updatePush(int id, String userId, String type, String value) {
        if (type == null || type.length() == 0) {
            return;
        }
        LinkedHashMap<String, Integer> values = new LinkedHashMap<String, Integer>();
        values.put(type, "1".equals(value) ? 1 : 0);
        send(id, userId, values);
    }

    /** Sends every value that settings holds (those not -1); nothing is sent for null or none. */
    public void savePushSettings(int id, String userId, PushSettings settings) {
        if (settings == null) {
            return;
        }
        LinkedHashMap<String, Integer> values = new LinkedHashMap<String, Integer>();
        put(values, "pm", settings.getPm());
        put(values, "thank", settings.getLike());
        put(values, "quote", settings.getQuote());
        put(values, "tag", settings.getMention());
        put(values, "sub", settings.getSubscribed());
        put(values, "newtopic", settings.getNewTopic());
        put(values, "blog", settings.getBlog());
        put(values, "all", settings.getForum());
        put(values, "blog_sub", settings.getSubBlog());
        if (!values.isEmpty()) {
            send(id, userId, values);
        }
    }

    /** Sets an app-wide push switch (e.g. "NotificationRecommendedTopic") to 1 or 0. */
    public void updateSetting(String key, int value) {
        ActionRequest.sendRequest(context, ForumUrlBuilder.getPushSettingUrl(context, key, value), null);
    }

    private static void put(LinkedHashMap<String, Integer> values, String type, int value) {
        if (value >= 0) {
            values.put(type, value);
        }
    }

    private void send(int id, String userId, LinkedHashMap<String, Integer> values) {
        ActionRequest.sendRequest(context, ForumUrlBuilder.getForumPushUrl(context, id, userId, values), null);
    }
}
