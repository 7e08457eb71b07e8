/*
 * Login-result callback whose onResult accepts a null fragment and does nothing with it, so the
 * caller's login result is ignored.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.support.annotation.Nullable;

import com.syledor.tapatalkpro.ics.slidingMenu.login.LoginResultCallback;
import com.syledor.tapatalkpro.ui.base.BaseFragment;

final class EmptyNullableLoginResultCallback implements LoginResultCallback {
    final SlidingMenuActivity activity;

    EmptyNullableLoginResultCallback(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(@Nullable final BaseFragment fragment) {
    }
}
