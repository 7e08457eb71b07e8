/*
 * A TextView that keeps the InterestTag it shows and displays that tag's getTagDisplay() text.
 * getInterestTag() returns the tag set last.
 */
package com.syledor.tapatalkpro.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.InterestTag;

/** A category's name, shown over its card. */
public class CategoryTagView extends TextView {

    private InterestTag interestTag;

    public CategoryTagView(Context context) {
        super(context);
    }

    public CategoryTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterestTag(InterestTag tag) {
        this.interestTag = tag;
        // A null tag clears the text rather than leaving the previous tag's name in place.
        setText(tag == null ? "" : tag.getTagDisplay());
    }

    public InterestTag getInterestTag() {
        return interestTag;
    }
}
