package com.syledor.tapatalkpro.onboarding;

import android.content.Context;
import android.content.SharedPreferences;

import com.syledor.tapatalkpro.TapatalkApp;

/**
 * What the onboarding screens hand to the home screen: the name and password entered for the
 * app account, the forum picked ("enter_fid") and whether the user info must be confirmed
 * ("check_confirm_userinfo"). The home screen reads them once and resets them.
 */
public final class OnboardingPrefs {

    public static final String PREFS_NAME = "onboarding_prefs";
    public static final String KEY_USERNAME = "tapatalkid_username";
    public static final String KEY_PASSWORD = "tapatalkid_password";
    public static final String KEY_ENTER_FID = "enter_fid";
    public static final String KEY_CHECK_CONFIRM_USERINFO = "check_confirm_userinfo";

    private OnboardingPrefs() {
    }

    public static SharedPreferences getPrefs() {
        return getPrefs(TapatalkApp.getAppContext());
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void reset() {
        getPrefs().edit().clear().commit();
    }
}
