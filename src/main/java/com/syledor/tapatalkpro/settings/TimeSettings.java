package com.syledor.tapatalkpro.settings;

import android.content.Context;

import com.syledor.tapatalkpro.util.PreferenceUtil;

/** Whether times show as relative ("5 minutes ago"; preference "relative_time", on by default). */
public final class TimeSettings {

    static final String KEY_RELATIVE_TIME = "relative_time";

    private TimeSettings() {
    }

    public static boolean isRelativeTime(Context context) {
        return PreferenceUtil.getPreferences(context).getBoolean(KEY_RELATIVE_TIME, true);
    }
}
