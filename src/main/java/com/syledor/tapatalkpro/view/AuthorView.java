/*
 * Text view for an author's name that takes its size and colour from resources when it is built.
 * When the is_HD flag is false it uses one style colour; when it is true it uses grey on a light
 * theme and blue on a dark one. setAdapterColor later swaps in a per-theme selected colour, or the
 * HD blue when not selected.
 */
package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.tapatalk.chalkbucketcomforums.R;

public class AuthorView extends BaseTextView {
	private Context context;
	private ColorStateList defaultColors;
	private int paintFlags;

	public AuthorView(Context context, AttributeSet attrs) {

		this(context, attrs, android.R.attr.textViewStyle);

	}


	public AuthorView(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.defaultColors = getTextColors();
		paintFlags = getPaintFlags();
		setPaintFlags(paintFlags);
		setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelOffset(R.dimen.author_text_size));
		if (!this.context.getResources().getBoolean(R.bool.is_HD)) {
			setTextColor(this.context.getResources().getColor(R.color.color_style_no1));
		} else {
			if (!ThemeSettings.isDarkTheme(this.context)) {
				setTextColor(this.context.getResources().getColor(R.color.name_grey_8a));
			} else {
				setTextColor(this.context.getResources().getColor(R.color.HD_author_text_blue));
			}
		}
	}

	/**
	 * The unselected colour is the HD blue regardless of the is_HD flag or the theme, so it can
	 * differ from the colour the constructor set.
	 */
	public void setAdapterColor(boolean select) {
		if (select) {
			if (!ThemeSettings.isDarkTheme(context)) {
				setTextColor(context.getResources().getColor(R.color.HD_auther_select));
			} else {
				setTextColor(context.getResources().getColor(R.color.HD_topicauuser_select_dark));
			}
		} else {
			setTextColor(context.getResources().getColor(R.color.HD_author_text_blue));
		}
	}
}
