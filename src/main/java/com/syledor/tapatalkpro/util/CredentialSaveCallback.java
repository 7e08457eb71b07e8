/*
 * Reacts to a credential save, where success does nothing. A failed status that offers a
 * resolution is launched on the stored activity with request code 1, distinct from the request
 * flow's code 2.
 */
package com.syledor.tapatalkpro.util;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class CredentialSaveCallback implements ResultCallback {
    final Activity activity;

    CredentialSaveCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Result result) {
        Status status = (Status) result;
        if (!status.isSuccess()) {
            if (status.hasResolution()) {
                try {
                    status.startResolutionForResult(this.activity, 1);
                } catch (IntentSender.SendIntentException e) {
                    // A send failure just ends the callback.
                    return;
                }
            }
        }
    }
}
