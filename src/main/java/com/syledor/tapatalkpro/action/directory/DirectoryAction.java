package com.syledor.tapatalkpro.action.directory;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ForumInfo;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.UserProfile;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the app account's data from the directory and keeps it on the device: the followed
 * forums (as JSON in the default preferences, read back with getFollowedForums), the profile
 * (UserProfile), the feed settings, the push settings (the "pushsetting_remote_cache"
 * preferences) and the unread notification count. startSync merges the followed forums of this
 * device into the directory's and stores the merged list.
 */
public class DirectoryAction {

    static final String INFO_URL = "https://sso.app.example/v2/account/info";
    static final String FORUM_SYNC_URL = "https://sso.app.example/v2/account/forums/sync";
    static final String FORUM_USER_URL = "https://sso.app.example/v2/account/forums/user";
    static final String FOLLOW_FORUM_URL = "https://search.app.example/api/user/forums/follow";
    static final String UNFOLLOW_FORUM_URL = "https://search.app.example/api/user/forums/unfollow";

    static final String KEY_FOLLOWED_FORUMS = "directory_followed_forums";
    static final String KEY_FEED_SETTINGS = "directory_feed_settings";
    static final String KEY_UNREAD = "notification_badgenumber";
    static final String PUSH_CACHE = "pushsetting_remote_cache";

    public interface DirectoryActionListener {
        void onFinish(boolean success);
    }

    private final Context context;
    private boolean syncLocal;

    public DirectoryAction(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AccountManager.init(context);
    }

    /**
     * Loads the account and the parts asked for. Without an account it still succeeds, with an
     * empty forum list; an account whose token the directory rejects fails.
     */
    public void start(final DirectoryActionListener listener, boolean forums, boolean profile, boolean feedSettings,
                      boolean pushSettings, boolean notifications) {
        requestInfo(forums, profile, feedSettings, pushSettings, notifications, storeAndReport(listener));
    }

    /**
     * The same request in callback form: onStart, then onForumsResult with the answer (null when
     * the request failed) and the followed forums it lists, then onSuccess or onFailure.
     */
    public void startWithCallback(final DirectoryActionCallback callback, boolean forums, boolean profile, boolean feedSettings,
                      boolean pushSettings, boolean notifications) {
        callback.onStart();
        requestInfo(forums, profile, feedSettings, pushSettings, notifications, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                boolean success = response != null && response.isSuccess();
                ArrayList<ForumInfo> forumInfos = new ArrayList<ForumInfo>();
                if (success) {
                    store(response.getDataMap());
                    for (Map<String, Object> forum : getFollowedForums(context)) {
                        ForumInfo info = new ForumInfo();
                        info.setId((int) ApiResponse.toLong(forum.get("id"), 0));
                        info.setName(ApiResponse.asString(forum.get("name")));
                        info.setUrl(ApiResponse.asString(forum.get("url")));
                        info.setIconUrl(ApiResponse.asString(forum.get("icon")));
                        forumInfos.add(info);
                    }
                }
                callback.onForumsResult(response, forumInfos);
                if (success) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    private void requestInfo(boolean forums, boolean profile, boolean feedSettings, boolean pushSettings,
                             boolean notifications, NetResponseHandler handler) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("forums", forums ? 1 : 0);
        params.put("profile", profile ? 1 : 0);
        params.put("feed", feedSettings ? 1 : 0);
        params.put("push", pushSettings ? 1 : 0);
        params.put("notifications", notifications ? 1 : 0);
        new NetRequestTask(context).request(INFO_URL, params, handler);
    }

    /**
     * Adds the forum to the account's followed forums in the directory (the account of token) and,
     * with a success, stores the followed list the directory answers. favorite marks it a
     * favourite; channel, position and flags go along as the directory's own fields.
     */
    public void addForum(TapatalkForum forum, boolean favorite, String token, String channel, int position, int flags) {
        if (forum == null || forum.getId() == null) {
            return;
        }
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("fid", forum.getId());
        if (token != null && token.length() > 0) {
            params.put("token", token);
        }
        params.put("favorite", favorite ? 1 : 0);
        params.put("channel", channel == null ? "" : channel);
        params.put("position", position);
        params.put("flags", flags);
        new NetRequestTask(context).request(FOLLOW_FORUM_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                if (response != null && response.isSuccess()) {
                    store(response.getDataMap());
                }
            }
        });
    }

    /** Removes the forum from the account's followed forums in the directory and stores the new list. */
    public void removeForum(TapatalkForum forum, final DirectoryActionListener listener) {
        if (forum == null || forum.getId() == null) {
            if (listener != null) listener.onFinish(false);
            return;
        }
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("fid", forum.getId());
        new NetRequestTask(context).request(UNFOLLOW_FORUM_URL, params, storeAndReport(listener));
    }

    /**
     * The signed-in account logged in to forum fid as user fuid named username: the directory
     * links that forum user to the account (so others can follow it). Nothing without an account.
     */
    public void addForumUser(Integer fid, String fuid, String username) {
        if (fid == null || fuid == null || fuid.length() == 0 || !AccountManager.getInstance().isActive()) {
            return;
        }
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("fid", fid);
        params.put("fuid", fuid);
        params.put("fusername", username == null ? "" : username);
        new NetRequestTask(context).request(FORUM_USER_URL, params, null);
    }

    /** When true, startSync uploads the followed forums kept on this device before reading them back. */
    public void setSyncLocal(boolean syncLocal) {
        this.syncLocal = syncLocal;
    }

    public void startSync(final DirectoryActionListener listener) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        StringBuilder fids = new StringBuilder();
        if (syncLocal) {
            for (String id : new FollowManager().getFollowedForumIds(context)) {
                if (fids.length() > 0) fids.append(',');
                fids.append(id);
            }
        }
        params.put("fids", fids.toString());
        new NetRequestTask(context).request(FORUM_SYNC_URL, params, storeAndReport(listener));
    }

    /** Stores what a successful answer holds, then tells the listener whether it succeeded. */
    private NetResponseHandler storeAndReport(final DirectoryActionListener listener) {
        return new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                boolean success = response != null && response.isSuccess();
                if (success) {
                    store(response.getDataMap());
                }
                if (listener != null) listener.onFinish(success);
            }
        };
    }

    private void store(Map<String, Object> data) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        Object account = data.get("account");
        if (account instanceof Map) {
            AccountManager.getInstance().save((Map<String, Object>) account);
        }
        if (data.get("forums") instanceof List) {
            editor.putString(KEY_FOLLOWED_FORUMS, new JSONArray((List) data.get("forums")).toString());
        }
        if (data.get("feed_settings") instanceof Map) {
            editor.putString(KEY_FEED_SETTINGS, new JSONObject((Map) data.get("feed_settings")).toString());
        }
        if (data.containsKey("unread")) {
            editor.putInt(KEY_UNREAD, (int) ApiResponse.toLong(data.get("unread"), 0));
        }
        editor.apply();
        if (data.get("profile") instanceof Map) {
            UserProfile.getInstance(context).save((Map<String, Object>) data.get("profile"));
        }
        if (data.get("push_settings") instanceof Map) {
            SharedPreferences.Editor push = context.getSharedPreferences(PUSH_CACHE, Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) data.get("push_settings")).entrySet()) {
                push.putInt(e.getKey(), (int) ApiResponse.toLong(e.getValue(), 0));
            }
            push.apply();
        }
    }

    /** The followed forums last loaded from the directory: maps of id, name, url, icon, type. */
    public static List<Map<String, Object>> getFollowedForums(Context context) {
        List<Map<String, Object>> forums = new ArrayList<Map<String, Object>>();
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_FOLLOWED_FORUMS, "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                forums.add(ApiResponse.toMap(array.getJSONObject(i)));
            }
        } catch (JSONException ignored) {
        }
        return forums;
    }
}
