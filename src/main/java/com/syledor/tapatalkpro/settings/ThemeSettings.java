package com.syledor.tapatalkpro.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.syledor.tapatalkpro.util.PreferenceUtil;

/**
 * The user's display settings, read from the default preferences.
 */
public final class ThemeSettings {

    public static final String KEY_THEME_MODE = "theme_mode";
    public static final String KEY_NOTIFICATION_MODE = "notification_mode";
    public static final String KEY_SIMPLE_MODE = "simple_mode";
    public static final String KEY_ANONYMOUS = "anonymous_mode";
    public static final String KEY_SHOW_AVATAR = "show_avatar";
    public static final String KEY_SHOW_SHORT_CONTENT = "show_short_content";
    public static final String KEY_SHOW_TOPIC_IMAGE = "show_topic_image";
    public static final String KEY_HIDE_FOLLOW_ICON = "hide_follow_icon";
    public static final String KEY_RECOMMEND_TOPIC = "pushsetting_recommend_topic";

    /** Theme modes: the light theme (default), the dark theme, and light with the forum's colors. */
    public static final int THEME_LIGHT = 0;
    public static final int THEME_DARK = 1;
    public static final int THEME_CUSTOM = 2;

    private ThemeSettings() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceUtil.getPrefs(context);
    }

    public static int getThemeMode(Context context) {
        return prefs(context).getInt(KEY_THEME_MODE, THEME_LIGHT);
    }

    public static boolean isLightTheme(Context context) {
        return getThemeMode(context) != THEME_DARK;
    }

    public static boolean isDark(Context context) {
        return !isLightTheme(context);
    }

    public static boolean isDarkTheme(Context context) {
        return !isLightTheme(context);
    }

    public static boolean useCustomTheme(Context context) {
        return getThemeMode(context) == THEME_CUSTOM;
    }

    public static int getNotificationMode(Context context) {
        return prefs(context).getInt(KEY_NOTIFICATION_MODE, 0);
    }

    /** Whether push of this type ("NT_PM", "NT_LIKE", ...) is switched on; on by default. */
    public static boolean isNotificationTypeEnabled(Context context, String type) {
        return prefs(context).getBoolean(type, true);
    }

    public static boolean isRecommendTopicEnabled(Context context) {
        return prefs(context).getBoolean(KEY_RECOMMEND_TOPIC, true);
    }

    public static boolean isSimpleMode(Context context) {
        return prefs(context).getBoolean(KEY_SIMPLE_MODE, false);
    }

    public static boolean isAnonymous(Context context) {
        return prefs(context).getBoolean(KEY_ANONYMOUS, false);
    }

    public static boolean isShowAvatar(Context context) {
        return prefs(context).getBoolean(KEY_SHOW_AVATAR, true);
    }

    public static boolean isShowShortContent(Context context) {
        return prefs(context).getBoolean(KEY_SHOW_SHORT_CONTENT, true);
    }

    public static boolean isShowTopicImage(Context context) {
        return prefs(context).getBoolean(KEY_SHOW_TOPIC_IMAGE, true);
    }

    public static boolean isHideFollowIcon(Context context) {
        return prefs(context).getBoolean(KEY_HIDE_FOLLOW_ICON, false);
    }
}
