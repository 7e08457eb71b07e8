package com.syledor.tapatalkpro.ics.slidingMenu;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/** Main-thread handler of the forum home screen; it holds the activity weakly. */
public class MenuHandler extends Handler {
    private final WeakReference<SlidingMenuActivity> activity;

    public MenuHandler(SlidingMenuActivity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    public SlidingMenuActivity getActivity() {
        return activity.get();
    }
}
