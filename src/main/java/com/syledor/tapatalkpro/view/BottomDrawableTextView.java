/*
 * Text view that, when inflated from a layout, replaces any text colour from attributes or style
 * with the forum_title_color resource, keeping that value in textColor.
 */
package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

public class BottomDrawableTextView extends TextView {
	 private int textColor = -1;
	 public BottomDrawableTextView(Context context, AttributeSet attrs) {
	 	this(context, attrs, android.R.attr.textViewStyle);
	 }

	 public BottomDrawableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		textColor = context.getResources().getColor(R.color.forum_title_color);
		this.setTextColor(textColor);
	}
}
