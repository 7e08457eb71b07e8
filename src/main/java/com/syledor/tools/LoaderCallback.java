package com.syledor.tools;

import android.app.Activity;

/** A fragment that wants to know when the activity removed its side fragment. */
public interface LoaderCallback {
    void onFragmentRemoved(Activity activity);
}
