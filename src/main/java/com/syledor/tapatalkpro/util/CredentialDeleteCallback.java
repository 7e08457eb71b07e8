/*
 * Adapts a credential-delete result to CredentialCallback. The listener is called with null only
 * once the deletion succeeds. A failed status or a null listener produces no call.
 */
package com.syledor.tapatalkpro.util;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class CredentialDeleteCallback implements ResultCallback {
    final CredentialCallback callback;

    CredentialDeleteCallback(CredentialCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Result result) {
        // The delete result is cast straight to Status, and a failure status is dropped without
        // any notice.
        if (((Status) result).isSuccess() && this.callback != null) {
            this.callback.onCredentialResult(null);
        }
    }
}
