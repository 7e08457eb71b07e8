package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Looks a forum up in the directory by its id. */
public class ForumIdResolver {

    static final String FORUM_INFO_URL = "https://search.app.example/api/forum/info";

    public interface Callback {
        void onSuccess(String forumId, String url);

        void onFailed(String errorMessage);
    }

    private final Context context;

    public ForumIdResolver(Context context) {
        this.context = context;
        AccountManager.init(context);
    }

    /** The callback gets the forum's id and URL, or the directory's message (main thread). */
    public void resolve(String forumId, final Callback callback) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("fid", forumId);
        new NetRequestTask(context).request(FORUM_INFO_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                if (callback == null) return;
                if (response != null && response.isSuccess()) {
                    Map<String, Object> forum = response.getDataMap();
                    callback.onSuccess(ApiResponse.asString(forum.get("id")), ApiResponse.asString(forum.get("url")));
                } else {
                    callback.onFailed(response == null ? "network error" : response.getMessage());
                }
            }
        });
    }

    /** The forum with this directory id, as a TapatalkForum in a list of one (empty when not found). */
    public void fetchForum(String forumId, ForumListCallback callback) {
        lookUp("fid", forumId, callback);
    }

    /** The directory's forum at this url, in a list of one (empty when not found). */
    public void resolveForum(String url, ForumListCallback callback) {
        lookUp("url", url, callback);
    }

    /**
     * The forum with this directory id as a new ForumStatus (doAction), or the directory's message
     * (onError).
     */
    public void resolve(String forumId, final ActionCallBack callback) {
        lookUp("fid", forumId, new ForumListCallback() {
            @Override
            public void onForumsLoaded(ArrayList<TapatalkForum> forums) {
                if (callback == null) return;
                if (forums.isEmpty()) {
                    callback.onError("forum not found");
                } else {
                    ForumStatus status = new ForumStatus(context);
                    status.tapatalkForum = forums.get(0);
                    callback.doAction(status);
                }
            }
        });
    }

    private void lookUp(String key, String value, final ForumListCallback callback) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put(key, value);
        new NetRequestTask(context).request(FORUM_INFO_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                ArrayList<TapatalkForum> forums = new ArrayList<TapatalkForum>();
                if (response != null && response.isSuccess() && response.getDataMap() != null) {
                    forums.add(toForum(response.getDataMap()));
                }
                if (callback != null) {
                    callback.onForumsLoaded(forums);
                }
            }
        });
    }

    /** A directory forum entry (id, name, url, icon, type) as a TapatalkForum. */
    public static TapatalkForum toForum(Map<String, Object> map) {
        TapatalkForum forum = new TapatalkForum();
        forum.setId((int) ApiResponse.toLong(map.get("id"), 0));
        forum.setName(ApiResponse.asString(map.get("name")));
        forum.setUrl(ApiResponse.asString(map.get("url")));
        forum.setIconUrl(ApiResponse.asString(map.get("icon")));
        forum.setSiteType("blog".equals(ApiResponse.asString(map.get("type"))) ? 3 : 1);
        return forum;
    }
}
