package com.syledor.tapatalkpro.onboarding;

import android.app.Activity;
import android.content.SharedPreferences;

import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.util.PreferenceUtil;

/**
 * Tracks whether onboarding is done: init() reads the stored state, start() records that the
 * home screen was reached, which ends onboarding.
 */
public final class OnboardingUtil {

    static final String KEY_ONBOARDING_DONE = "onboarding_done";

    private static boolean done;

    private OnboardingUtil() {
    }

    public static void init() {
        SharedPreferences prefs = PreferenceUtil.getAppPrefs(TapatalkApp.getAppContext());
        done = prefs.getBoolean(KEY_ONBOARDING_DONE, false);
    }

    public static void start(Activity activity) {
        if (!done) {
            PreferenceUtil.getAppPrefs(activity).edit().putBoolean(KEY_ONBOARDING_DONE, true).apply();
            done = true;
        }
    }

    public static boolean isDone() {
        return done;
    }
}
