package com.syledor.tapatalkpro.ics.tapatalkid;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The Google connect sign-in of the app account. connect() signs in silently with the Google
 * account last used; when Play services are missing, or the silent sign-in fails and sign-in is
 * required, the callback gets a failure. Results of the Google sign-in screen come back with
 * request code {@link #REQUEST_GOOGLE_SIGN_IN}.
 */
public class GooglePlayServicesChecker {

    public static final int REQUEST_GOOGLE_SIGN_IN = 9001;

    private Activity activity;
    private LoginResultCallback callback;
    private GoogleSignInClient client;
    private boolean signInRequired;
    private GoogleSignInAccount account;

    public GooglePlayServicesChecker(Activity activity, LoginResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** ConnectionResult.SUCCESS (0) when Play services can be used on this device. */
    public static int checkPlayServices(Context context) {
        try {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        } catch (Exception e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    public static int getAvailabilityStatus(Context context) {
        return checkPlayServices(context);
    }

    public void setSignInRequired(boolean required) {
        this.signInRequired = required;
    }

    private GoogleSignInClient client() {
        if (client == null && activity != null) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail().build();
            client = GoogleSignIn.getClient(activity, options);
        }
        return client;
    }

    public void connect() {
        if (activity == null) return;
        if (checkPlayServices(activity) != ConnectionResult.SUCCESS) {
            report(false);
            return;
        }
        try {
            client().silentSignIn().addOnCompleteListener(activity, new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(Task<GoogleSignInAccount> task) {
                    if (task.isSuccessful()) {
                        account = task.getResult();
                        report(true);
                    } else if (signInRequired && activity != null) {
                        activity.startActivityForResult(client().getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
                    } else {
                        report(false);
                    }
                }
            });
        } catch (Exception e) {
            report(false);
        }
    }

    private void report(boolean success) {
        if (callback != null) callback.onLoginResult(success, null);
    }

    /** The Google account of the last successful connect, or null. */
    public GoogleSignInAccount getAccount() {
        return account;
    }

    public void disconnect() {
        account = null;
    }

    public void signOut() {
        account = null;
        if (activity != null && checkPlayServices(activity) == ConnectionResult.SUCCESS) {
            try {
                client().signOut();
            } catch (Exception ignored) {
            }
        }
    }

    /** Whether this activity result is the answer of the Google sign-in screen. */
    public boolean isResultHandled(int requestCode, int resultCode) {
        return requestCode == REQUEST_GOOGLE_SIGN_IN;
    }

    public void release() {
        activity = null;
        callback = null;
        client = null;
    }
}
