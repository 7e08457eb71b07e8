package com.syledor.tapatalkpro.util;

import com.syledor.tapatalkpro.bean.UserBean;

import java.util.List;

/** Results of FollowStatusLoader; each method does nothing unless overridden. Main thread. */
public abstract class FollowStatusCallback {

    /** loadFollowStatus: the users with their follow state merged in. */
    public void onLoaded(List<UserBean> users) {
    }

    /** loadFollowStatus: no user had a forum user id, so nothing was asked; the users as given. */
    public void onNothingToLoad(List<UserBean> users) {
    }

    /** refreshFollowStatus: the users, merged when the directory answered. */
    public void onRefreshed(List<UserBean> users) {
    }
}
