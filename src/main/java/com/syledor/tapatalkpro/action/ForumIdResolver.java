package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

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
}
