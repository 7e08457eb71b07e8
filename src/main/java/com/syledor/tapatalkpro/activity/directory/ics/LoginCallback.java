package com.syledor.tapatalkpro.activity.directory.ics;

import com.syledor.tapatalkpro.ics.tapatalkid.LoginResultCallback;
import com.syledor.tapatalkpro.net.ApiResponse;

/**
 * The home screen's answer to a Google connect attempt: sign-in is finished whether or not it
 * succeeded (the response is not inspected).
 */
public class LoginCallback implements LoginResultCallback {

    private final AccountEntryActivity activity;

    public LoginCallback(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginResult(boolean success, ApiResponse response) {
        if (activity.signInHelper != null) {
            activity.signInHelper.finishSignIn();
        }
    }
}
