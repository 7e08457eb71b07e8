package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dismissible tip: an icon, a message and a close control. */
public class TapatalkTipView extends LinearLayout {

    private final ImageView iconView;
    private final TextView messageView;
    private final TextView closeView;

    public TapatalkTipView(Context context) {
        this(context, null);
    }

    public TapatalkTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        iconView = new ImageView(context);
        messageView = new TextView(context);
        closeView = new TextView(context);
        closeView.setText("\u00d7");
        addView(iconView);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(closeView);
    }

    public void setMessageText(CharSequence text) {
        messageView.setText(text);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }
}
