/*
 * Turns an img source from Html.fromHtml into a drawable. The source is cut to its last path
 * segment without ".png" and looked up as a drawable resource. Failing that, a name of 4 to 6 hex
 * digits becomes a GlyphDrawable that draws the text EmojiPagerAdapter.toText returns for it. Any
 * other name gets a transparent placeholder. Every result is a 20dp square.
 */
package com.syledor.tapatalkpro.util;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.syledor.emojikeyboard.EmojiPagerAdapter;

/**
 * Gives Html.fromHtml the drawable of an emoji image ("code.png"): a drawable resource of that
 * name when the app has one, else the emoji character drawn at the text size.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private final Activity activity;

    public HtmlImageGetter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        String name = source == null ? "" : source.trim();
        // Keeps only the last path segment, e.g. a source ending in "/emoji/1f600.png" becomes
        // "1f600.png", and the next step makes it "1f600".
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        if (name.endsWith(".png")) {
            name = name.substring(0, name.length() - 4);
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // At density 2.0 the square is 40 pixels, and the glyph's text size is 80% of that, 32.
        int size = (int) (20 * density);
        int resId = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
        Drawable drawable;
        if (resId != 0) {
            drawable = activity.getResources().getDrawable(resId);
        } else if (name.matches("[0-9a-fA-F]{4,6}")) {
            drawable = new GlyphDrawable(EmojiPagerAdapter.toText(name), size);
        } else {
            // Color 0 is fully transparent, so an unknown image takes up its square but draws
            // nothing.
            drawable = new ColorDrawable(0);
        }
        // Html's image span lays out by the drawable's bounds, so every branch needs them set.
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    /** Draws one character. */
    static final class GlyphDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GlyphDrawable(String text, int size) {
            this.text = text;
            paint.setTextSize(size * 0.8f);
        }

        @Override
        public void draw(Canvas canvas) {
            // The baseline sits one descent above the bottom edge, so descenders stay inside the
            // bounds.
            canvas.drawText(text, getBounds().left, getBounds().bottom - paint.descent(), paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only the glyph's pixels are painted, not the whole square.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
