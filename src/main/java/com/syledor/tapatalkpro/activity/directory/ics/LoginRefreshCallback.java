/*
 * After a login attempt, passes the outcome to the activity, refreshes the profile fragment if one
 * exists, and then syncs the stored login state.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import com.syledor.tapatalkpro.ics.tapatalkid.LoginResultCallback;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.util.StringUtil;

final class LoginRefreshCallback implements LoginResultCallback {
    final AccountEntryActivity activity;

    LoginRefreshCallback(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoginResult(boolean success, ApiResponse response) {
        this.activity.onSignInFinished(success, response);
        if (this.activity.profileFragment != null) {
            this.activity.profileFragment.refresh();
        }
        // An exception from syncing login state is swallowed, so it cannot escape the login
        // callback after the activity has been told the result.
        try {
            StringUtil.syncLoginState();
        } catch (Exception e) {
        }
    }
}
