package com.syledor.tapatalkpro.ics.slidingMenu.login.prefetch;

import com.syledor.tapatalkpro.ics.slidingMenu.login.PrefetchAccountInfo;

public interface AccountInfoListener {
    void onLoaded(PrefetchAccountInfo accountInfo);

    /** The load failed; error is the forum's text, or empty for a network error. */
    void onError(String error);
}
