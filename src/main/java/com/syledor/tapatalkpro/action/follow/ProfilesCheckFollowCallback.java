package com.syledor.tapatalkpro.action.follow;

import com.syledor.tapatalkpro.bean.ProfilesCheckFollowBean;

import java.util.List;

/** The follow state of the asked users (null when the request failed); main thread. */
public abstract class ProfilesCheckFollowCallback {
    public abstract void onResult(List<ProfilesCheckFollowBean> result);
}
