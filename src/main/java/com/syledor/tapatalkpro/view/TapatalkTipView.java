package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-line hint band: an icon, a message and a close button. What closing does (hide it, and
 * remember that) is up to the screen's close listener.
 */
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
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        messageView = new TextView(context);
        closeView = new TextView(context);
        closeView.setText("\u00d7");
        addView(iconView);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(closeView);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setMessageText(CharSequence text) {
        messageView.setText(text);
    }

    public void setCloseClickListener(OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }
}
