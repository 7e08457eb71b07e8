package com.syledor.tapatalkpro.action.follow;

/** Called when a follow went through. */
public interface FollowCallback {

    void onFollowSuccess();
}
