package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.action.explore.ExploreModelLoader;
import com.syledor.tapatalkpro.bean.AccountManager;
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

    /** The directory's forum with that id, as a list of one (empty when not found). */
    public void fetchForum(String forumId, ForumListCallback callback) {
        lookup("fid", forumId, callback);
    }

    /** The directory's forum at that URL, as a list of one (empty when not found). */
    public void resolveForum(String url, ForumListCallback callback) {
        lookup("url", url, callback);
    }

    private void lookup(String key, String value, final ForumListCallback callback) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put(key, value);
        new NetRequestTask(context).request(FORUM_INFO_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                ArrayList<TapatalkForum> forums = new ArrayList<TapatalkForum>();
                if (response != null && response.isSuccess()) {
                    forums.add(ExploreModelLoader.parseForum(response.getDataMap()));
                }
                if (callback != null) callback.onForumsLoaded(forums);
            }
        });
    }
}
