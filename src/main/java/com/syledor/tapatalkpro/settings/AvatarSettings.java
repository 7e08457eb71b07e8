package com.syledor.tapatalkpro.settings;

import android.content.Context;

import com.syledor.tapatalkpro.util.PreferenceUtil;

/**
 * Whether avatars are loaded when the device is on mobile data (on Wi-Fi the theme's show-avatar
 * setting alone decides).
 */
public final class AvatarSettings {
    public static final String KEY_LOAD_AVATARS = "load_avatars";

    private AvatarSettings() {
    }

    public static boolean isLoadAvatars(Context context) {
        return PreferenceUtil.getPrefs(context).getBoolean(KEY_LOAD_AVATARS, true);
    }
}
