/*
 * Sends a follow or unfollow request for a forum user, choosing the endpoint from isFollow. On
 * success it posts a follow_user BusEvent whose isfollow flag says which of the two happened. A
 * failure posts nothing and there is no callback, so callers learn the outcome only from the
 * event.
 */
package com.syledor.tapatalkpro.action.forum;

import android.content.Context;

import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * Follows (isFollow 1) or unfollows (0) a forum user through the directory, naming the forum and
 * both forum users. Success posts the follow_user bus event.
 */
public class FollowUserAction {

    static final String FOLLOW_URL = "https://search.app.example/api/user/follow";
    static final String UNFOLLOW_URL = "https://search.app.example/api/user/unfollow";

    private final Context context;
    /**
     * Kept only to be returned by getForumStatus; the requests take the forum id as an argument
     * instead.
     */
    private final ForumStatus forumStatus;

    public FollowUserAction(Context context, ForumStatus forumStatus) {
        this.context = context;
        this.forumStatus = forumStatus;
    }

    public ForumStatus getForumStatus() {
        return forumStatus;
    }

    public void followUser(Integer forumId, String myUserId, final String authorId, Integer isFollow, String displayName) {
        // Only an isFollow of exactly 1 follows; null, 0 or any other value unfollows, e.g. 2
        // sends an unfollow.
        final boolean follow = isFollow != null && isFollow == 1;
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("fid", forumId);
        params.put("my_fuid", myUserId == null ? "" : myUserId);
        params.put("fuid", authorId);
        params.put("display_name", displayName == null ? "" : displayName);
        new NetRequestTask(context).request(follow ? FOLLOW_URL : UNFOLLOW_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                if (response != null && response.isSuccess()) {
                    BusEvent event = new BusEvent("com.tapatalk.chalkbucketcomforums|follow_user");
                    event.put("userid", authorId);
                    // Both directions use the same event type, so receivers must read isfollow to
                    // tell them apart.
                    event.put("isfollow", follow);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }
}
