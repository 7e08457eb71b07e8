package com.syledor.tapatalkpro.ics.slidingMenu.login;

public interface AccountInfoCallback2 {
    /**
     * Receives loaded account info, or null when the load failed or found none.
     */
    void onAccountInfo(PrefetchAccountInfo prefetchAccountInfo);
}
