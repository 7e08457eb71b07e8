/*
 * Text view base that passes TtfTypeTextView's three constructors through unchanged and holds a
 * public int style, set through setStyle.
 */
package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.util.AttributeSet;

public class BaseTextView extends TtfTypeTextView {

	public BaseTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseTextView(Context context) {
		super(context);
	}

	public BaseTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public int style;

	public void setStyle(int style) {
		this.style = style;
	}
}
