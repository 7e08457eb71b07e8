package com.syledor.tapatalkpro.action.follow;

import android.app.Activity;

import com.syledor.tools.ActionResultCallback;

/** Unfollows a user for the signed-in account on the directory (the counterpart of FollowUserRequest). */
public class FollowUserDialog {

    static final String UNFOLLOW_URL = "https://search.app.example/api/user/unfollow";

    private final Activity activity;

    public FollowUserDialog(Activity activity) {
        this.activity = activity;
    }

    public void unfollow(String forumId, String forumUserId, String targetAuId, ActionResultCallback callback) {
        FollowUserRequest.FollowStatusSender.send(activity, UNFOLLOW_URL, forumId, forumUserId, targetAuId, null, false,
                callback);
    }
}
