package com.syledor.tapatalkpro.forum.thread;

import android.view.View;

/** Where a post's action menu opens: the anchor view of the thread screen. */
public class QuickActionHelper {

    public View anchor;

    public QuickActionHelper(View anchor) {
        this.anchor = anchor;
    }
}
