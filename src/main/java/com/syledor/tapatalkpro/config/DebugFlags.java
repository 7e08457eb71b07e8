package com.syledor.tapatalkpro.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Debug switches. Debug logging is on only in debuggable builds.
 */
public final class DebugFlags {

    private DebugFlags() {
    }

    public static boolean isDebugEnabled(Context context) {
        return context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
