/*
 * Receives prefetched account info for the sliding-menu activity and loads the start tab once the
 * info arrives or fails.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import com.syledor.tapatalkpro.ics.slidingMenu.login.PrefetchAccountInfo;

final class AccountInfoStartTabListener implements com.syledor.tapatalkpro.ics.slidingMenu.login.prefetch.AccountInfoListener {
    final SlidingMenuActivity activity;

    AccountInfoStartTabListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccountInfoLoaded(final PrefetchAccountInfo prefetchAccountInfo) {
        this.activity.prefetchAccountInfo = prefetchAccountInfo;
        this.activity.loadStartTab();
    }

    @Override
    public final void onAccountInfoFailed(final String errorMessage) {
        // A failure still loads the start tab and leaves prefetchAccountInfo unchanged, so the
        // screen does not wait on the prefetch.
        this.activity.loadStartTab();
    }
}
