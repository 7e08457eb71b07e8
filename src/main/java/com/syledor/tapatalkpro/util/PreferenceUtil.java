package com.syledor.tapatalkpro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's two preference files. getPrefs/getPreferences give the default SharedPreferences,
 * which hold the user's settings and session; getAppPrefs/getAppPreferences give a second file
 * for app-level values that are kept when the user signs out.
 */
public final class PreferenceUtil {

    public static final String APP_PREFS_NAME = "tapatalk_app_prefs";

    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_AUTO_SSO = "auto_sso";
    public static final String KEY_FIRST_VISIT = "first_visit";

    /** The preference holding the tab last shown on a forum's home screen. */
    public static String getLastTabKey(com.syledor.tapatalkpro.bean.TapatalkForum forum) {
        return "last_tab_" + (forum == null ? "" : forum.getId());
    }
    public static final String KEY_INSTALL_TIME = "install_time";
    public static final String KEY_LEGACY_A = "legacy_a";
    public static final String KEY_LEGACY_V = "legacy_v";
    public static final String KEY_LEGACY_X = "legacy_x";
    public static final String KEY_LOGOUT_FLAG = "logout_flag";
    public static final String KEY_NOTIFICATION_TAB_TYPE = "notification_tab_type";
    public static final String KEY_REFRESH_PENDING = "refresh_pending";
    public static final String KEY_SHOW_EDIT_PROFILE = "show_edit_profile";
    public static final String KEY_TRACK_INSTALL_TIME = "track_install_time";

    private PreferenceUtil() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences getAppPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(APP_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getAppPreferences(Context context) {
        return getAppPrefs(context);
    }

    private static String forumFollowedKey(int forumId) {
        return "forum_followed_" + forumId;
    }

    public static void setForumFollowed(Context context, int forumId, boolean followed) {
        getPrefs(context).edit().putBoolean(forumFollowedKey(forumId), followed).apply();
    }

    /** Marks whether the user has signed in to this forum from the app. */
    public static void setForumLoginFlag(Context context, boolean loggedIn, String forumId) {
        getPrefs(context).edit().putBoolean("forum_login_flag_" + forumId, loggedIn).apply();
    }
}
