package com.syledor.tools;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a user's avatar into a view, showing the default avatar when there is no url or the load
 * fails.
 */
public final class AvatarLoader {

    private AvatarLoader() {
    }

    public static void loadAvatar(Context context, String url, ImageView view, int defaultRes) {
        if (view == null) {
            return;
        }
        if (url == null || url.trim().length() == 0) {
            view.setImageResource(defaultRes);
            return;
        }
        ImageUtils.displayImageWithFallback(context, url, view, defaultRes);
    }
}
