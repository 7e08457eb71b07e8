package com.syledor.tapatalkpro.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * Applies the user's light or dark theme: the activity theme, the light/dark variant of a
 * resource, and the theme's primary color on bars and buttons.
 */
public final class ThemeUtil {

    private ThemeUtil() {
    }

    /** Sets the light or dark theme on the activity; call before setContentView. */
    public static void applyTheme(Activity activity) {
        activity.setTheme(ThemeSettings.isLightTheme(activity)
                ? R.style.Theme_AppCompat_Light_NoActionBar
                : R.style.Theme_AppCompat_NoActionBar);
    }

    /** The light-theme resource or the dark-theme one. */
    public static int getThemedResId(boolean lightTheme, int lightRes, int darkRes) {
        return lightTheme ? lightRes : darkRes;
    }

    /** The light-theme resource or the dark-theme one, by the user's theme. */
    public static int getThemedResId(Context context, int lightRes, int darkRes) {
        return getThemedResId(ThemeSettings.isLightTheme(context), lightRes, darkRes);
    }

    public static int getThemeResource(Context context, int lightRes, int darkRes) {
        return getThemedResId(context, lightRes, darkRes);
    }

    public static int getThemedResource(Context context, int lightRes, int darkRes) {
        return getThemedResId(context, lightRes, darkRes);
    }

    public static int getThemedRes(Context context, int lightRes, int darkRes) {
        return getThemedResId(context, lightRes, darkRes);
    }

    public static int getResourceId(Context context, int lightRes, int darkRes) {
        return getThemedResId(context, lightRes, darkRes);
    }

    public static int getColorRes(Context context, int lightRes, int darkRes) {
        return getThemedResId(context, lightRes, darkRes);
    }

    public static int getDrawableRes(Context context, int lightRes, int darkRes) {
        return getThemedResId(context, lightRes, darkRes);
    }

    public static int getThemedDrawable(Context context, int lightRes, int darkRes) {
        return getThemedResId(context, lightRes, darkRes);
    }

    public static int pickDrawable(Context context, int lightRes, int darkRes) {
        return getThemedResId(context, lightRes, darkRes);
    }

    public static int pickThemeDrawable(Context context, int lightRes, int darkRes) {
        return getThemedResId(context, lightRes, darkRes);
    }

    /**
     * The placeholder shown while an image loads or after it failed: the theme's image
     * background color resource. The view's own loading and fail colors are the style values
     * it was inflated with; a resource id is needed here, so the theme's pair is used.
     */
    public static int getPlaceholderResource(Context context, int loadingColor, int failColor) {
        return getThemedResId(context, R.color.background_topic_img_l, R.color.background_topic_img_d);
    }

    /** The theme's colorPrimary. */
    public static int getPrimaryColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, value, true)) {
            return value.data;
        }
        return ContextCompat.getColor(context, R.color.design_default_color_primary);
    }

    public static int getButtonColor(Context context) {
        return getPrimaryColor(context);
    }

    public static int getButtonTheme(Context context) {
        return getPrimaryColor(context);
    }

    /** Colors of the pull-to-refresh spinner. */
    public static int[] getRefreshColors() {
        return new int[]{android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light};
    }

    /** Colors the action bar with the theme's primary color, or makes it transparent. */
    public static void applyActionBarColor(AppCompatActivity activity, boolean transparent) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(transparent ? Color.TRANSPARENT : getPrimaryColor(activity)));
        }
    }

    /** Tints a floating button (or menu) with the theme's primary color. */
    public static void tintFloatingButton(Context context, View button) {
        if (button != null) {
            ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(getPrimaryColor(context)));
        }
    }

    public static void tintFloatingMenu(Context context, View menu) {
        tintFloatingButton(context, menu);
    }

    public static void applyFabTheme(Context context, View button) {
        tintFloatingButton(context, button);
    }

    public static void applyFloatingButton(Context context, View button) {
        tintFloatingButton(context, button);
    }

    /** User names are black on the light theme and white on the dark one. */
    public static void setUserNameColor(Context context, TextView textView) {
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(context,
                    getThemedResId(context, R.color.text_black, R.color.text_white)));
        }
    }

    public static void styleUserName(Context context, TextView textView) {
        setUserNameColor(context, textView);
    }
}
