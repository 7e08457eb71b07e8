/*
 * Prefetch callback that drops the account info it receives: onAccountInfo does nothing, so the
 * prefetch result is neither stored nor acted on.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import com.syledor.tapatalkpro.ics.slidingMenu.login.PrefetchAccountCallback;
import com.syledor.tapatalkpro.ics.slidingMenu.login.PrefetchAccountInfo;

final class EmptyPrefetchAccountCallback implements PrefetchAccountCallback {
    final SlidingMenuActivity activity;

    EmptyPrefetchAccountCallback(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccountInfo(final PrefetchAccountInfo prefetchAccountInfo) {
    }
}
