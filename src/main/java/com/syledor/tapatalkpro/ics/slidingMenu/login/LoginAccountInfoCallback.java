/*
 * Receives account info loaded for a login or register flow; the value may be null.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

public interface LoginAccountInfoCallback {
    void onAccountInfo(PrefetchAccountInfo prefetchAccountInfo);
}
