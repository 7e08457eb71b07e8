package com.syledor.tapatalkpro.ics.slidingMenu;

import android.support.annotation.Nullable;

import com.syledor.tapatalkpro.ics.slidingMenu.login.LoginResultCallback;
import com.syledor.tapatalkpro.ui.base.BaseFragment;

/**
 * Login result callback that ignores its result, including a null fragment, and changes nothing.
 */
final class SlidingMenuActivity$13 implements LoginResultCallback {
    final SlidingMenuActivity activity;

    SlidingMenuActivity$13(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(@Nullable final BaseFragment fragment) {
    }
}
