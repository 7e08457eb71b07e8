package com.syledor.tools;

import android.app.Activity;

/**
 * What a host screen tells the fragment it shows: the forum login state changed, a result for a
 * request code arrived, or the fragment was taken off the screen. Each fragment overrides the ones
 * it uses.
 */
public interface LoaderCallback {
    default void onStateChanged(boolean hasLogined) {
    }

    default void handleResult(int requestCode, Object result) {
    }

    default void onFragmentRemoved(Activity activity) {
    }
}
