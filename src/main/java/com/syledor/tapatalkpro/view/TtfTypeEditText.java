package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's edit text view: a EditText that draws in the app's sans-serif type face, keeping the
 * bold or italic style it was given.
 */
public class TtfTypeEditText extends EditText {

    public TtfTypeEditText(Context context) {
        super(context);
        applyTypeface();
    }

    public TtfTypeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public TtfTypeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    private void applyTypeface() {
        Typeface current = getTypeface();
        int style = current == null ? Typeface.NORMAL : current.getStyle();
        setTypeface(Typeface.create("sans-serif", style));
    }
}
