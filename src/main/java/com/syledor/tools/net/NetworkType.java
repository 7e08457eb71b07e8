/*
 * Maps the active connection reported by the system ConnectivityManager to one of four int codes.
 * A missing service, no active network, a network that isn't connected or a missing permission
 * each give NONE.
 */
package com.syledor.tools.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The kind of the active network connection. */
public class NetworkType {

    public static final int NONE = -1;
    public static final int MOBILE = 0;
    public static final int WIFI = 1;
    public static final int OTHER = 2;

    /** WIFI (1), MOBILE (0), OTHER (2) for any other connected network, NONE (-1) offline. */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return NONE;
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return WIFI;
                case ConnectivityManager.TYPE_MOBILE:
                    return MOBILE;
                // Any type besides wifi and mobile, such as ethernet or Bluetooth, falls to OTHER.
                default:
                    return OTHER;
            }
        } catch (SecurityException e) {
            // The system throws SecurityException when the app lacks the network-state permission;
            // that case is treated as offline.
            return NONE;
        }
    }
}
