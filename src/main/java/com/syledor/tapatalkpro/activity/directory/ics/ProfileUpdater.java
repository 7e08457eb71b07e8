package com.syledor.tapatalkpro.activity.directory.ics;

import android.app.Activity;

import com.syledor.tapatalkpro.bean.UserProfile;

/**
 * Brings the app account's profile on the device up to date with the directory (after the
 * account data was loaded on the home screen).
 */
public class ProfileUpdater {

    private final Activity activity;

    public ProfileUpdater(Activity activity) {
        this.activity = activity;
    }

    public void execute() {
        UserProfile.getInstance(activity).refresh();
    }
}
