package com.syledor.tapatalkpro.action.follow;

import com.syledor.tapatalkpro.bean.ProfilesCheckFollowBean;

/**
 * Told whether the signed-in account follows a forum user (connected false: no answer).
 */
public interface FollowCheckListener {
    void onResult(boolean connected, ProfilesCheckFollowBean followBean);
}
