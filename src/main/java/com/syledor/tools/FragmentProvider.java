package com.syledor.tools;

import android.support.v4.app.Fragment;

/** A screen that hosts a main fragment its child fragments reach through getFragment(). */
public interface FragmentProvider {

    Fragment getFragment();

    /** An event from the hosted fragments; screens that react to none leave it empty. */
    default void onEvent(int action, Object obj) {
    }
}
