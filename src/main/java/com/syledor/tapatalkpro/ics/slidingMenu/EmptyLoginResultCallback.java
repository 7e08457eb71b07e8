/*
 * Login-result callback that ignores its result: onResult does nothing with the fragment, so
 * passing it gives the login no follow-up here.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import com.syledor.tapatalkpro.ics.slidingMenu.login.LoginResultCallback;
import com.syledor.tapatalkpro.ui.base.BaseFragment;

final class EmptyLoginResultCallback implements LoginResultCallback {
    final SlidingMenuActivity activity;

    EmptyLoginResultCallback(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final BaseFragment fragment) {
    }
}
