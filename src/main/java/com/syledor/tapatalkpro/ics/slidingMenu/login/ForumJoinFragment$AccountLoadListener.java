package com.syledor.tapatalkpro.ics.slidingMenu.login;

import com.syledor.tapatalkpro.ics.slidingMenu.login.prefetch.AccountInfoListener;

/**
 * Callers tell the two outcomes apart by null info: success carries an empty message, and failure
 * carries null info plus the loader's error text.
 */
final class ForumJoinFragment$AccountLoadListener implements AccountInfoListener {
    final ForumJoinFragment owner;
    final AccountInfoCallback listener;

    ForumJoinFragment$AccountLoadListener(ForumJoinFragment owner, AccountInfoCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onLoaded(PrefetchAccountInfo info) {
        listener.onAccountInfoReady(info, "");
    }

    @Override
    public final void onError(String message) {
        listener.onAccountInfoReady(null, message);
    }
}
