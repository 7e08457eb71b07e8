package com.syledor.tapatalkpro.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Images of short HTML texts: a source such as "emoji12.png" is the app's drawable of that name;
 * other sources get no image.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private final Activity activity;

    public HtmlImageGetter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        if (activity == null || source == null) return null;
        String name = source.endsWith(".png") ? source.substring(0, source.length() - 4) : source;
        int id = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
        if (id == 0) return null;
        Drawable drawable = activity.getResources().getDrawable(id);
        int size = StringUtil.dip2px(activity, 18);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
