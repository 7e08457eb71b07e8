package com.google.android.a;

import android.app.Activity;

/**
 * Stand-in for an obfuscated library class (com.google.android.a.c) that no registry serves and
 * whose library is not known. The forum home screen calls a(activity) as it is destroyed; with no
 * library behind it there is nothing to release, so the call does nothing.
 */
public final class c {
    private c() {
    }

    public static void a(Activity activity) {
    }
}
