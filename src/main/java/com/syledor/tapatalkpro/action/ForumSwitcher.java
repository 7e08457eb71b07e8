package com.syledor.tapatalkpro.action;

import android.app.Activity;

import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tools.net.UrlUtil;

/**
 * Follow state of a forum on the directory. Here: updateFollowState, which tells the directory
 * that the account follows (or no longer follows) the forum.
 */
public class ForumSwitcher {

    static final String FOLLOW_URL = "https://search.app.example/api/user/forums/follow";
    static final String UNFOLLOW_URL = "https://search.app.example/api/user/forums/unfollow";

    private final Activity activity;

    public ForumSwitcher(Activity activity) {
        this.activity = activity;
    }

    /** Sends follow or unfollow of forum; callback (may be null) gets the answer, null on failure. */
    public void updateFollowState(TapatalkForum forum, boolean follow, ActionRequest.Callback callback) {
        if (forum == null || forum.getId() == null) {
            return;
        }
        String url = UrlUtil.appendCommonParams(activity, follow ? FOLLOW_URL : UNFOLLOW_URL) + "&fid=" + forum.getId();
        ActionRequest.sendRequest(activity, url, callback);
    }
}
