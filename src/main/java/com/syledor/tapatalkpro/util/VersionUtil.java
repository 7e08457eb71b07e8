package com.syledor.tapatalkpro.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.syledor.tapatalkpro.TapatalkApp;

/** The app's version code, read from the package manager once (check) and then kept. */
public final class VersionUtil {

    private static int versionCode = -1;

    private VersionUtil() {
    }

    /** Reads the running version if it was not read yet. */
    public static void check() {
        if (versionCode < 0) {
            Context context = TapatalkApp.getAppContext();
            if (context != null) versionCode = read(context);
        }
    }

    public static int getVersion(Context context) {
        if (versionCode < 0) versionCode = read(context);
        return versionCode;
    }

    private static int read(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
