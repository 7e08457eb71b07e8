/*
 * A TextView subclass with no behavior of its own, used for the time line of a post or message.
 */
package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The time line of a post or message.
 */
public class TimeStampView extends TextView {

    public TimeStampView(Context context) {
        super(context);
    }

    public TimeStampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes the default style attribute through to TextView.
     */
    public TimeStampView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
