/*
 * Handles the outcome of a credential request. A successful result passes the retrieved credential
 * to the listener. A failure with status code 6 that carries a resolution launches it on the
 * activity with request code 2, so the activity's result handler receives the outcome under that
 * code.
 */
package com.syledor.tapatalkpro.util;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class CredentialRequestCallback implements ResultCallback {
    final CredentialCallback callback;
    final Activity activity;

    CredentialRequestCallback(CredentialCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onResult(Result result) {
        CredentialRequestResult requestResult = (CredentialRequestResult) result;
        if (requestResult.getStatus().isSuccess()) {
            this.callback.onCredentialResult(requestResult.getCredential());
        } else {
            Status status = requestResult.getStatus();
            // Any other failure code ends here without notifying the listener.
            if (status.getStatusCode() != 6) {
                return;
            }
            if (status.hasResolution()) {
                try {
                    // If the resolution intent cannot be sent, the exception is ignored and
                    // nothing else happens.
                    status.startResolutionForResult(this.activity, 2);
                } catch (IntentSender.SendIntentException e) {
                }
            }
        }
    }
}
