package com.syledor.tapatalkpro.action.follow;

import android.app.Activity;

import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.ActionResultCallback;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.HashMap;

/**
 * Follows a user for the signed-in account on the directory. The FollowCache entry changes at
 * once; the callback gets the ApiResponse (null when the request failed).
 */
public class FollowUserRequest {

    static final String FOLLOW_URL = "https://search.app.example/api/user/follow";

    private final Activity activity;

    public FollowUserRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * targetAuId is the user's app account id; the forum, forum user and name identify the user on
     * a forum and go along with the request.
     */
    public void follow(String forumId, String forumUserId, String targetAuId, String username, int type,
                       int currentUserId, boolean silent, final ActionResultCallback callback) {
        FollowStatusSender.send(activity, FOLLOW_URL, forumId, forumUserId, targetAuId, username, true, callback);
    }

    /** Shared by the follow and unfollow requests. */
    static final class FollowStatusSender {
        static void send(Activity activity, String url, String forumId, String forumUserId, String targetAuId,
                         String username, boolean follow, final ActionResultCallback callback) {
            int auid = com.syledor.tapatalkpro.util.StringUtil.toInt(targetAuId);
            if (auid > 0) {
                com.syledor.tapatalkpro.cache.FollowCache.getInstance().setFollowing(auid, follow);
            }
            HashMap<String, Object> params = ApiRequestBuilder.getInstance(activity).build().toMap();
            params.put("target_au_id", targetAuId);
            params.put("fid", forumId);
            params.put("fuid", forumUserId);
            params.put("target_username", username);
            new NetRequestTask(activity).request(url, params, new NetResponseHandler() {
                @Override
                public void onResponse(Object result) {
                    if (callback == null) return;
                    ApiResponse response = (ApiResponse) result;
                    callback.onResult(response != null && response.isSuccess() ? response : null);
                    callback.onFinished();
                }
            });
        }
    }
}
