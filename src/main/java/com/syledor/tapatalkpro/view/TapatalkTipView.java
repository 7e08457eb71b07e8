package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A tip bar: an icon, a message and a close button. */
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
        closeView.setPadding(24, 0, 24, 0);
        addView(iconView);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(closeView);
    }

    public void setMessageText(CharSequence text) {
        messageView.setText(text);
    }

    public CharSequence getMessageText() {
        return messageView.getText();
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    public View getCloseView() {
        return closeView;
    }
}
