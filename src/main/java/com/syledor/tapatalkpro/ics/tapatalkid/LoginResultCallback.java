package com.syledor.tapatalkpro.ics.tapatalkid;

import com.syledor.tapatalkpro.net.ApiResponse;

/** The outcome of an app-account sign-in (Google connect or name and password). */
public interface LoginResultCallback {
    void onLoginResult(boolean success, ApiResponse response);
}
