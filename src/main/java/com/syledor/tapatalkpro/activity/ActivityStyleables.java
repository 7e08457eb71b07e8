package com.syledor.tapatalkpro.activity;

import com.tapatalk.chalkbucketcomforums.R;

/** The app's custom view attributes, indexed as the views read them. */
public final class ActivityStyleables {

    /** CardItemImagesView: image count, spacing, loading colour, fail colour. */
    public static final int[] CardItemImagesView = R.styleable.CardItemImagesView;

    private ActivityStyleables() {
    }
}
