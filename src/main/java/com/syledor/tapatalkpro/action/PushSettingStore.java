package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.util.PreferenceUtil;

/**
 * The local store of the app-wide push switches that are not sent to the directory (NT_PM,
 * NT_LIKE, NT_QUOTE, NT_TAG, NT_POST, NT_TOPIC, NT_BLOG, NotificationRecommendedTopic). Each is
 * kept as a boolean under its own key in the default preferences, where ThemeSettings and
 * PushSettingUtil read it back (a missing key counts as on).
 */
public class PushSettingStore {

    private final Context context;

    public PushSettingStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Stores push switch key as on (1) or off (any other value). */
    public void updatePushSetting(String key, int onoff) {
        PreferenceUtil.getPrefs(context).edit().putBoolean(key, onoff == 1).commit();
    }
}
