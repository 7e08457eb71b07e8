package com.syledor.tapatalkpro.ics.tapatalkid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.syledor.tapatalkpro.action.ForumLoginAction;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.onboarding.OnboardingPrefs;
import com.syledor.tapatalkpro.util.PreferenceUtil;

/**
 * Signs in to the app account (the directory's account). The name and password come from the
 * given intent's extras "username"/"password", or, without an intent, from the onboarding screen
 * (OnboardingPrefs). Without a name or password the callback gets a failure and no request is
 * made. The kind of sign-in is kept in the preference "tapatalkid_login_type".
 */
public class TapatalkIdSignHelper {

    public enum TIDSignActionType {
        SIGN_IN,
        SIGN_UP,
        GOOGLE_CONNECT
    }

    public interface SignInCallback {
        void onResult(boolean success, ApiResponse result);
    }

    private final Activity activity;

    public TapatalkIdSignHelper(Activity activity) {
        this.activity = activity;
    }

    public void signIn(Intent data, final SignInCallback callback) {
        String username;
        String password;
        if (data != null) {
            username = data.getStringExtra("username");
            password = data.getStringExtra("password");
        } else {
            SharedPreferences ob = OnboardingPrefs.getPrefs();
            username = ob.getString(OnboardingPrefs.KEY_USERNAME, "");
            password = ob.getString(OnboardingPrefs.KEY_PASSWORD, "");
        }
        if (username == null || username.trim().length() == 0 || password == null || password.length() == 0) {
            if (callback != null) callback.onResult(false, null);
            return;
        }
        new ForumLoginAction(activity).login(username.trim(), password, new ForumLoginAction.Callback() {
            @Override
            public void onResult(boolean success, ApiResponse response) {
                if (success) {
                    PreferenceUtil.getPrefs(activity).edit()
                            .putString("tapatalkid_login_type", TIDSignActionType.SIGN_IN.toString()).apply();
                }
                if (callback != null) callback.onResult(success, response);
            }
        });
    }
}
