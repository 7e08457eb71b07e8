/*
 * Declares a single callback that receives a PrefetchAccountInfo together with a message string.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

interface AccountInfoCallback {

    void onAccountInfoReady(PrefetchAccountInfo accountInfo, String message);

}
