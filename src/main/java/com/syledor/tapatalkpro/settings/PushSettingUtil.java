package com.syledor.tapatalkpro.settings;

import android.content.Context;

/**
 * Reads back the app-wide push switches of the push settings screen, through ThemeSettings, so
 * both read the same keys: the NT_* switches in the default preferences, the recommendation,
 * blog and group switches in the "pushsetting_remote_cache" file. A missing key counts as on.
 */
public final class PushSettingUtil {

    private PushSettingUtil() {
    }

    /** Whether push type key ("NT_PM", "NT_POST", ...) is on. */
    public static boolean isPushEnabled(Context context, String key) {
        return ThemeSettings.isNotificationTypeEnabled(context, key);
    }

    /** 0 none (the master switch is off), 1 instantly, 2 once a day. */
    public static int getPushMode(Context context) {
        return ThemeSettings.getNotificationMode(context);
    }

    public static boolean isBlogPushEnabled(Context context) {
        return ThemeSettings.isNotificationTypeEnabled(context, "NT_BLOG");
    }

    public static boolean isRecommendPushEnabled(Context context) {
        return ThemeSettings.isRecommendTopicEnabled(context);
    }

    public static boolean isGroupPushEnabled(Context context) {
        return ThemeSettings.isGroupPushEnabled(context);
    }
}
