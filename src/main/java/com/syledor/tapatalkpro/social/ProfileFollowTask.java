/*
 * Sends one follow request for an app account: the constructor only stores its arguments, and
 * start() passes the target account id, a name and the signed-in user's id from AccountManager to
 * FollowUserRequest.follow.
 */
package com.syledor.tapatalkpro.social;

import android.app.Activity;

import com.syledor.tapatalkpro.action.follow.FollowUserRequest;
import com.syledor.tapatalkpro.bean.AccountManager;

/**
 * Follows the app account behind a forum user's profile (after following the forum user).
 */
public class ProfileFollowTask {

    private final Activity activity;
    private final String userName;
    private final String targetAuId;
    private final String displayName;

    public ProfileFollowTask(Activity activity, String userName, String targetAuId, String displayName) {
        this.activity = activity;
        this.userName = userName;
        this.targetAuId = targetAuId;
        this.displayName = displayName;
    }

    public void start() {
        // displayName is sent when it is non-null, and userName only when it is null, so an empty
        // displayName is still sent as it is.
        new FollowUserRequest(activity).follow(null, null, targetAuId, displayName != null ? displayName : userName, 1,
                AccountManager.getInstance().getUserId(), true, null);
    }
}
