/*
 * Each call sends a single request with the common parameters and the forum id. No handler is
 * passed, so neither success nor failure reaches the caller, and nothing is stored on the device.
 */
package com.syledor.tapatalkpro.action.directory;

import android.content.Context;

import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tools.net.NetRequestTask;

import java.util.HashMap;

/** Adds a forum to the signed-in account's followed forums on the directory (fire and forget). */
public class FollowForumAction {

    static final String FOLLOW_URL = "https://search.app.example/api/user/forums/follow";

    private final Context context;

    public FollowForumAction(Context context) {
        this.context = context;
    }

    public void followForum(TapatalkForum forum) {
        // A forum without an id cannot be named in the request, so nothing is sent.
        if (forum == null || forum.getId() == null) return;
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("fid", forum.getId());
        new NetRequestTask(context).request(FOLLOW_URL, params, null);
    }
}
