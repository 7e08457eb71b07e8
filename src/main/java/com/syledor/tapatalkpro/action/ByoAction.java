/*
 * Resolves an outside web link to a forum through the directory and opens that forum. start
 * accepts only http or https links and sends the url with the common request parameters. On a
 * successful answer it builds a forum entry from the returned id, url, name and icon and opens it.
 * Every path ends in finish, which tells the optional listener whether a forum was opened.
 */
package com.syledor.tapatalkpro.action;

import android.app.Activity;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens an outside link (a forum's web address): the directory is asked which forum the
 * address belongs to, and that forum opens. The listener hears whether a forum was found.
 */
public class ByoAction {

    static final String FORUM_INFO_URL = "https://search.app.example/api/forum/info";

    public interface OnFinishListener {
        void onFinishied(boolean success);
    }

    private final Activity activity;
    private final String tag;
    private final OnFinishListener listener;
    /**
     * Set through setUrl before start; setUrl returns this so the two calls can be chained.
     */
    private String url;

    public ByoAction(Activity activity, String tag, OnFinishListener listener) {
        this.activity = activity;
        this.tag = tag;
        this.listener = listener;
        AccountManager.init(activity);
    }

    public ByoAction setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public void start() {
        // A null link, or one without an http or https scheme, fails at once and no request is
        // sent.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            finish(false);
            return;
        }
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(activity).build().toMap();
        params.put("url", url);
        new NetRequestTask(activity).request(FORUM_INFO_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                // When the activity is already finishing, nothing opens and the attempt counts as
                // a failure.
                if (response == null || !response.isSuccess() || activity.isFinishing()) {
                    finish(false);
                    return;
                }
                Map<String, Object> data = response.getDataMap();
                // A missing or unreadable id falls back to 0, the default passed to toLong.
                TapatalkForum forum = new TapatalkForum((int) ApiResponse.toLong(data.get("id"), 0), null,
                        ApiResponse.asString(data.get("url")));
                forum.setName(ApiResponse.asString(data.get("name")));
                forum.setIconUrl(ApiResponse.asString(data.get("icon")));
                forum.openTapatalkForum(activity);
                finish(true);
            }
        });
    }

    private void finish(boolean success) {
        if (listener != null) listener.onFinishied(success);
    }
}
