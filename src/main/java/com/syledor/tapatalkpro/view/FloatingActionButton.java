package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.util.AttributeSet;

/** The app's floating action button (the design library's, so layouts can name this class). */
public class FloatingActionButton extends android.support.design.widget.FloatingActionButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
