package com.syledor.tapatalkpro.action.follow;

import android.content.Context;

import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.HashMap;

/**
 * Follows a user through the directory (/api/user/follow): the forum user (fid, uid) or the app
 * account target_au_id.
 */
public class FollowUserRequest {

    static final String FOLLOW_URL = "https://search.app.example/api/user/follow";

    /** Told whether the follow was stored. */
    public interface Callback {
        void onResult(boolean success);
    }

    private final Context context;

    public FollowUserRequest(Context context) {
        this.context = context;
    }

    public void follow(String forumId, String uid, String targetAuId, String displayName, int type, int myAuId,
                       boolean silent, final Callback callback) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("fid", forumId == null ? "" : forumId);
        params.put("uid", uid == null ? "" : uid);
        params.put("target_au_id", targetAuId == null ? "" : targetAuId);
        params.put("display_name", displayName == null ? "" : displayName);
        params.put("type", type);
        params.put("au_id", myAuId);
        new NetRequestTask(context).request(FOLLOW_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                if (callback != null) {
                    callback.onResult(result != null && ((ApiResponse) result).isSuccess());
                }
            }
        });
    }
}
