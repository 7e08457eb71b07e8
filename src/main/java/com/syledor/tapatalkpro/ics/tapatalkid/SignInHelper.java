package com.syledor.tapatalkpro.ics.tapatalkid;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.net.ApiResponse;

/**
 * Ends a Google connect sign-in: takes the answer of the Google sign-in screen and tells the
 * listener whether the app account is signed in now. refresh() reports a sign-in that finished
 * while the screen was away.
 */
public class SignInHelper {

    public interface SignInCallback {
        void onResult(boolean success, ApiResponse result);
    }

    private Activity activity;
    private SignInCallback listener;
    private boolean pending;

    public SignInHelper(Activity activity) {
        this.activity = activity;
    }

    public void setListener(SignInCallback listener) {
        this.listener = listener;
    }

    /** The answer of the Google sign-in screen. */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        pending = true;
        boolean success = false;
        try {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            success = task.isSuccessful() && task.getResult() != null;
        } catch (Exception ignored) {
        }
        if (!success) {
            pending = false;
            if (listener != null) listener.onResult(false, null);
            return;
        }
        refresh();
    }

    /** Reports a sign-in that was waiting, once the screen is back. */
    public void refresh() {
        if (pending && AccountManager.getInstance().isActive()) {
            finishSignIn();
        }
    }

    public void finishSignIn() {
        pending = false;
        if (listener != null) listener.onResult(AccountManager.getInstance().isActive(), null);
    }

    public void release() {
        listener = null;
        activity = null;
    }
}
