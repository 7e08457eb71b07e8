package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tools.net.NetRequestTask;

import java.util.HashMap;

/**
 * Follows and unfollows interest tags on the directory for the signed-in account. Fire and
 * forget: the callers keep the local InterestStore themselves.
 */
public class InterestAction {

    static final String FOLLOW_URL = "https://search.app.example/api/interest/follow";
    static final String UNFOLLOW_URL = "https://search.app.example/api/interest/unfollow";

    private final Context context;

    public InterestAction(Context context) {
        this.context = context;
    }

    public void follow(InterestTag tag) {
        if (tag != null) send(FOLLOW_URL, tag.getTag());
    }

    public void unfollow(String tag) {
        send(UNFOLLOW_URL, tag);
    }

    private void send(String url, String tag) {
        if (tag == null || tag.length() == 0) return;
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("tag", tag);
        new NetRequestTask(context).request(url, params, null);
    }
}
