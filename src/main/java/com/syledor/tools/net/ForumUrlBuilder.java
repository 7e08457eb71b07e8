package com.syledor.tools.net;

import android.content.Context;

import java.util.Map;

/** Builds the directory URLs of the push and feed settings switches, sent with ActionRequest. */
public class ForumUrlBuilder {

    static final String PUSH_SETTING_URL = "https://search.app.example/api/push/setting";
    static final String FEED_SWITCH_URL = "https://search.app.example/api/feed/switch";
    static final String FORUM_PUSH_URL = "https://search.app.example/api/push/forum";

    /** Sets push setting key (e.g. "NT_ALL", "NotificationFollow", "mute_room_<id>") to onoff (1/0). */
    public static String getPushSettingUrl(Context context, String key, int onoff) {
        return UrlUtil.appendCommonParams(context, PUSH_SETTING_URL)
                + "&key=" + android.net.Uri.encode(key) + "&value=" + onoff;
    }

    /**
     * Sets the feed switches of one followed forum. Each switch is 1 (on), 0 (off) or -1 (leave
     * as it is): blog entries, replies, new topics, discussions.
     */
    public static String buildFeedSwitchUrl(Context context, String forumId, int blog, int reply, int newTopic,
                                             int discussion) {
        return UrlUtil.appendCommonParams(context, FEED_SWITCH_URL)
                + "&fid=" + android.net.Uri.encode(forumId) + "&blog=" + blog + "&reply=" + reply
                + "&new_topic=" + newTopic + "&discussion=" + discussion;
    }

    /**
     * Sets push types of one followed forum (forumId, with the user's id userId on that forum):
     * each entry of values is a type ("pm", "thank", "quote", "tag", "sub", "newtopic", "blog",
     * "blog_sub", "all", "recommend") with 1 (on) or 0 (off).
     */
    public static String getForumPushUrl(Context context, int forumId, String userId, Map<String, Integer> values) {
        StringBuilder sb = new StringBuilder(UrlUtil.appendCommonParams(context, FORUM_PUSH_URL));
        sb.append("&fid=").append(forumId).append("&uid=").append(android.net.Uri.encode(userId == null ? "" : userId));
        for (Map.Entry<String, Integer> e : values.entrySet()) {
            sb.append('&').append(android.net.Uri.encode(e.getKey())).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
