/*
 * Single-method listener that receives a credential, or null, from the credential callbacks.
 */
package com.syledor.tapatalkpro.util;

import com.google.android.gms.auth.api.credentials.Credential;

public interface CredentialCallback {
    public abstract void onCredentialResult(Credential credential);
}
