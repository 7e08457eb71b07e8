package com.syledor.tapatalkpro.action;

import android.app.Activity;

import com.syledor.tapatalkpro.action.follow.FollowUserRequest;
import com.syledor.tools.ActionResultCallback;

import java.util.List;

/** Follows several users (app account ids) at once, one follow request each. */
public class MultiForumFollower {

    private final Activity activity;

    public MultiForumFollower(Activity activity) {
        this.activity = activity;
    }

    /** The callback, when given, hears about each request. */
    public void followAll(List<String> auids, ActionResultCallback callback) {
        if (auids == null) return;
        for (String auid : auids) {
            new FollowUserRequest(activity).follow("", "", auid, null, 0, 0, false, callback);
        }
    }
}
