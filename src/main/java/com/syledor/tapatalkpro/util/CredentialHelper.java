/*
 * Static entry points to the Google Play services Credentials API for password sign-in. A client
 * is built for an activity with buildGoogleApiClient, then passed to requestCredential,
 * saveCredential or deleteCredential. Each of these hands its asynchronous result to one of the
 * small ResultCallback classes in this package. Every operation does nothing when the client is
 * null, and save and delete also require it to be connected.
 */
package com.syledor.tapatalkpro.util;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Random;

public final class CredentialHelper {
    public static String appName = "ForumApp";

    public static GoogleApiClient buildGoogleApiClient(FragmentActivity activity, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        GoogleApiClient client = null;
        try {
            // enableAutoManage ties the client's connect and disconnect to the activity's
            // lifecycle. The id passed is random in 0 to 65534. Any builder exception leaves the
            // method returning null.
            client = new GoogleApiClient.Builder(activity).addConnectionCallbacks(connectionCallbacks).enableAutoManage(activity, new Random().nextInt(65535), connectionFailedListener).addApi(Auth.CREDENTIALS_API).build();
        } catch (Exception ignored) { }
        return client;
    }

    public static void requestCredential(Activity activity, GoogleApiClient client, CredentialCallback callback) {
        if (client != null) {
            try {
                // Unlike save and delete, this does not check isConnected. It asks for password
                // credentials and routes the outcome, including any resolution prompt, through
                // CredentialRequestCallback.
                Auth.CredentialsApi.request(client, new CredentialRequest.Builder().setSupportsPasswordLogin(true).build()).setResultCallback(new CredentialRequestCallback(callback, activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveCredential(Activity activity, GoogleApiClient client, String id, String password, String name) {
        if ((client != null) && (client.isConnected())) {
            try {
                Auth.CredentialsApi.save(client, new Credential.Builder(id).setPassword(password).setName(name).build()).setResultCallback(new CredentialSaveCallback(activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void deleteCredential(GoogleApiClient client, Credential credential, CredentialCallback callback) {
        if ((client != null) && (client.isConnected()) && (credential != null)) {
            Auth.CredentialsApi.delete(client, credential).setResultCallback(new CredentialDeleteCallback(callback));
        }
    }

}
