/*
 * LoginHelper calls this with null when a register flow stops early.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.support.annotation.Nullable;

import com.syledor.tapatalkpro.ui.base.BaseFragment;

public interface LoginResultCallback {
    void onResult(@Nullable BaseFragment fragment);
}
