/*
 * A TextView subclass with no behavior of its own; it gives the topic card's short content a type
 * of its own that layouts and TopicCardHolder name.
 */
package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The short content (first lines) of a topic card. */
public class ShortContentView extends TextView {

    public ShortContentView(Context context) {
        super(context);
    }

    public ShortContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes the default style attribute through to TextView.
     */
    public ShortContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
