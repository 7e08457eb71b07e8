/*
 * Converts dp to pixels by the screen's density, rounding to the nearest whole pixel.
 */
package com.syledor.tapatalkpro.util.display;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adds ±0.5 before the cast truncates, so halves round away from zero: 3 dp at density 1.5
        // is 4.5, giving 5, and -3 dp gives -5.
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
