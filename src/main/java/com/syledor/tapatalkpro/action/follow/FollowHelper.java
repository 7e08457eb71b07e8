/*
 * Sends a follow request for a forum user who has an app account. Only on a successful answer does
 * it post a follow_user BusEvent on the default EventBus and then notify the callback. Calls for
 * users without an app account id return before any request, so neither the event nor the callback
 * fires.
 */
package com.syledor.tapatalkpro.action.follow;

import android.content.Context;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * Follows a forum user through the directory: only a user with an app account (isTid, its
 * account id targetAuId) can be followed. Success posts the follow_user bus event.
 */
public final class FollowHelper {

    static final String FOLLOW_URL = "https://search.app.example/api/user/follow";

    private FollowHelper() {
    }

    public static void follow(Context context, ForumStatus forumStatus, final String userId, String displayName,
                              String targetAuId, boolean isTid, final FollowCallback callback) {
        // The early return is silent: the callback is not told that the follow was skipped.
        if (!isTid || targetAuId == null || targetAuId.length() == 0) {
            return;
        }
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("target_au_id", targetAuId);
        // Without a forum status the fid key is left out of the request, not sent empty.
        if (forumStatus != null) {
            params.put("fid", forumStatus.getForumId());
        }
        params.put("fuid", userId);
        params.put("display_name", displayName == null ? "" : displayName);
        new NetRequestTask(context).request(FOLLOW_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                if (response != null && response.isSuccess()) {
                    // The event carries the forum user id with isfollow true; a failed response
                    // posts nothing and skips the callback.
                    BusEvent event = new BusEvent("com.tapatalk.chalkbucketcomforums|follow_user");
                    event.put("userid", userId);
                    event.put("isfollow", true);
                    EventBus.getDefault().post(event);
                    if (callback != null) {
                        callback.onFollowSuccess();
                    }
                }
            }
        });
    }
}
