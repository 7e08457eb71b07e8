/*
 * Stand-in for the old Google Cloud Messaging client helper (com.google.android.gcm.GCMRegistrar),
 * which no registry serves; the first commit names it by its shrunk name com.google.android.a.c
 * (b = getRegistrationId, a = onDestroy). Nothing registers with a push service here, so there is
 * never a registration id.
 */
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {

    private GCMRegistrar() {
    }

    /** The push registration id of this app, "" when it has none (always, here). */
    public static String getRegistrationId(Context context) {
        return "";
    }

    /** Releases what registration kept for this context; nothing is kept here. */
    public static void onDestroy(Context context) {
    }
}
