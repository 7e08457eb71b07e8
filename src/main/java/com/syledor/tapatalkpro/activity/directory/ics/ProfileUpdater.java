package com.syledor.tapatalkpro.activity.directory.ics;

import android.app.Activity;
import android.content.SharedPreferences;

import com.syledor.tapatalkpro.bean.RebrandingConfig;
import com.syledor.tapatalkpro.bean.UserProfile;
import com.syledor.tapatalkpro.util.PreferenceUtil;

/**
 * Keeps the app profile on the device up to date: execute() reloads the app account's profile
 * from the directory (after the home screen loaded the account data); update() applies a
 * rebranded app's config: the signature text and whether the app's own signature is offered are
 * kept in the preferences the compose screens read.
 */
public class ProfileUpdater {
    public static final String KEY_SIGNATURE = "rebranding_signature";
    public static final String KEY_APP_SIGNATURE = "rebranding_app_signature";

    private final Activity activity;

    public ProfileUpdater(Activity activity) {
        this.activity = activity;
    }

    public void execute() {
        UserProfile.getInstance(activity).refresh();
    }

    public void update(RebrandingConfig config) {
        if (config == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceUtil.getPreferences(activity).edit();
        editor.putString(KEY_SIGNATURE, config.getSignatureString());
        editor.putInt(KEY_APP_SIGNATURE, config.getTapatalkSignature());
        editor.apply();
    }
}
