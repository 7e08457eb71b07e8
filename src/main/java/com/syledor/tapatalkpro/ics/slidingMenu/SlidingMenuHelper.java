package com.syledor.tapatalkpro.ics.slidingMenu;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/** Action bar set-up shared by the pages the sliding-menu screen shows. */
public final class SlidingMenuHelper {
    private SlidingMenuHelper() {
    }

    /** A page inside the sliding-menu screen: the home button goes back (up). */
    public static void setupActionBar(AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
