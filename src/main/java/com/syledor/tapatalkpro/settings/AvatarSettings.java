package com.syledor.tapatalkpro.settings;

import android.content.Context;

/** Whether cards load avatars and topic images (the theme settings' switches). */
public final class AvatarSettings {

    private AvatarSettings() {
    }

    public static boolean isLoadAvatars(Context context) {
        return ThemeSettings.isShowAvatar(context);
    }

    public static boolean isLoadTopicImages(Context context) {
        return ThemeSettings.isShowTopicImage(context);
    }
}
