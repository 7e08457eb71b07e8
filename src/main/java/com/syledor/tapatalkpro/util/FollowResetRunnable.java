/*
 * Runs on the main looper after the follow tap's delay and reaches the holder's onFollowed through
 * the listener that created it.
 */
package com.syledor.tapatalkpro.util;

final class FollowResetRunnable implements Runnable {
    final FollowClickListener owner;

    FollowResetRunnable(FollowClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.onFollowed();
    }
}
