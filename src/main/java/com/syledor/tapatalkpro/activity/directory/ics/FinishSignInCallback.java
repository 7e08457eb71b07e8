/*
 * A login result callback that ignores both the success flag and the response, and always asks the
 * activity's signInHelper to finish sign-in.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import com.syledor.tapatalkpro.ics.tapatalkid.LoginResultCallback;
import com.syledor.tapatalkpro.net.ApiResponse;

final class FinishSignInCallback implements LoginResultCallback {
    final AccountEntryActivity activity;

    FinishSignInCallback(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoginResult(boolean success, ApiResponse response) {
        this.activity.signInHelper.finishSignIn();
    }
}
