package com.syledor.tapatalkpro.ics.tapatalkid;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/** Whether Google Play services can be used on this device. */
public class GooglePlayServicesChecker {

    /**
     * Google Play services' availability code: 0 (ConnectionResult.SUCCESS) when usable, otherwise
     * the reason (missing, update required, disabled, ...).
     */
    public static int getAvailabilityStatus(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}
