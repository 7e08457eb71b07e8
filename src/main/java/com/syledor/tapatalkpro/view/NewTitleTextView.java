/*
 * A TextView whose title style is set in one call: struck through for a deleted topic, bold for a
 * topic with new posts.
 */
package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/** A topic title: struck through when the topic is deleted, bold when it has new posts. */
public class NewTitleTextView extends TextView {

    public NewTitleTextView(Context context) {
        super(context);
    }

    public NewTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewTitleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTitleStyle(boolean deleted, boolean newPost) {
        if (deleted) {
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Clears only the strike-through bit, so a recycled view that showed a deleted topic
            // turns plain while its other paint flags stay.
            setPaintFlags(getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // With a null typeface, TextView uses the default family in the chosen style, so any
        // family set before is replaced.
        setTypeface(null, newPost ? Typeface.BOLD : Typeface.NORMAL);
    }
}
