package com.syledor.tapatalkpro.settings;

import android.content.Context;

import com.syledor.tapatalkpro.util.PreferenceUtil;

/** Whether unread topics are highlighted (preference "highlight_unread", on by default). */
public final class PostSettings {

    static final String KEY_HIGHLIGHT_UNREAD = "highlight_unread";

    private PostSettings() {
    }

    public static boolean isHighlightUnread(Context context) {
        return PreferenceUtil.getPreferences(context).getBoolean(KEY_HIGHLIGHT_UNREAD, true);
    }
}
