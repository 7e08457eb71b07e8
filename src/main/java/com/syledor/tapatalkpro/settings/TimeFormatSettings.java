package com.syledor.tapatalkpro.settings;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The user's choice of how times are shown: smart ("5 minutes ago" within a day) or full.
 */
public final class TimeFormatSettings {

    public static final String KEY_SMART_TIME = "smart_time";

    private TimeFormatSettings() {
    }

    public static boolean useSmartTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_SMART_TIME, true);
    }
}
