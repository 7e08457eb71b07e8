package com.syledor.tapatalkpro.action.follow;

import android.content.Context;

import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.HashMap;

/**
 * Unfollows a user through the directory (/api/user/unfollow): the forum user (fid, uid) or the
 * app account target_au_id.
 */
public class FollowUserDialog {

    static final String UNFOLLOW_URL = "https://search.app.example/api/user/unfollow";

    private final Context context;

    public FollowUserDialog(Context context) {
        this.context = context;
    }

    public void unfollow(String forumId, String uid, String targetAuId, final FollowUserRequest.Callback callback) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("fid", forumId == null ? "" : forumId);
        params.put("uid", uid == null ? "" : uid);
        params.put("target_au_id", targetAuId == null ? "" : targetAuId);
        new NetRequestTask(context).request(UNFOLLOW_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                if (callback != null) {
                    callback.onResult(result != null && ((ApiResponse) result).isSuccess());
                }
            }
        });
    }
}
