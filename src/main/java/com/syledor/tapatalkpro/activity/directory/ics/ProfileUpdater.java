package com.syledor.tapatalkpro.activity.directory.ics;

import com.syledor.tapatalkpro.bean.UserProfile;

/**
 * Brings the app account's profile on the device up to date with the directory (after the
 * account data was loaded on the home screen).
 */
class ProfileUpdater {

    private final AccountEntryActivity activity;

    ProfileUpdater(AccountEntryActivity activity) {
        this.activity = activity;
    }

    void execute() {
        UserProfile.getInstance(activity).refresh();
    }
}
