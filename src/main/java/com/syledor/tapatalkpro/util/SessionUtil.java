package com.syledor.tapatalkpro.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts app sessions: a start more than 30 minutes after the last one begins a new session
 * ("session_count", "last_session_time" in the app preferences).
 */
public final class SessionUtil {

    static final String KEY_SESSION_COUNT = "session_count";
    static final String KEY_LAST_SESSION_TIME = "last_session_time";
    static final long SESSION_GAP_MILLIS = 30L * 60 * 1000;

    private SessionUtil() {
    }

    public static void checkSession(Context context) {
        SharedPreferences prefs = PreferenceUtil.getAppPrefs(context);
        long now = System.currentTimeMillis();
        long last = prefs.getLong(KEY_LAST_SESSION_TIME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        if (last == 0 || now - last > SESSION_GAP_MILLIS) {
            editor.putInt(KEY_SESSION_COUNT, prefs.getInt(KEY_SESSION_COUNT, 0) + 1);
        }
        editor.putLong(KEY_LAST_SESSION_TIME, now).apply();
    }

    public static int getSessionCount(Context context) {
        return PreferenceUtil.getAppPrefs(context).getInt(KEY_SESSION_COUNT, 0);
    }
}
