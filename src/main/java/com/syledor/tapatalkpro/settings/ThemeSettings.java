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
    public static final String KEY_GROUP_PUSH = "pushsettings_group_sbscriptions_local";
    /** The master push switch of the push settings screen. */
    public static final String KEY_ALL_PUSH = "NT_ALL";
    /** The file where the push screens keep their copy of the server's push switches. */
    public static final String PUSH_CACHE_NAME = "pushsetting_remote_cache";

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

    /** Push mode: 0 none (the master push switch is off), else the stored mode, 1 instantly by default. */
    public static int getNotificationMode(Context context) {
        if (!prefs(context).getBoolean(KEY_ALL_PUSH, true)) {
            return 0;
        }
        return prefs(context).getInt(KEY_NOTIFICATION_MODE, 1);
    }

    /** Whether push of this type ("NT_PM", "NT_LIKE", ...) is switched on; on by default. */
    public static boolean isNotificationTypeEnabled(Context context, String type) {
        return prefs(context).getBoolean(type, true);
    }

    /** Kept in the push cache by the recommendation rows of both push screens. */
    public static boolean isRecommendTopicEnabled(Context context) {
        return context.getSharedPreferences(PUSH_CACHE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_RECOMMEND_TOPIC, true);
    }

    public static boolean isGroupPushEnabled(Context context) {
        return context.getSharedPreferences(PUSH_CACHE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_GROUP_PUSH, true);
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
