/*
 * A directory action callback that keeps the profile fragment current. At start, if the account
 * manager reports an account, it refreshes the fragment and calls the activity's access$6600
 * helper with the activity as its argument. On success it refreshes the fragment again, and forum
 * results are ignored.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import com.syledor.tapatalkpro.action.directory.DirectoryActionCallback;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ForumInfo;
import com.syledor.tapatalkpro.net.ApiResponse;

import java.util.ArrayList;

final class ProfileRefreshCallback extends DirectoryActionCallback {
    final AccountEntryActivity activity;
    final AccountManager accountManager;

    ProfileRefreshCallback(AccountEntryActivity activity, AccountManager accountManager) {
        this.activity = activity;
        this.accountManager = accountManager;
    }

    @Override
    public final void onStart() {
        // Without an account, onStart does nothing, though onSuccess still refreshes the fragment
        // if one exists.
        if (this.accountManager.hasAccount()) {
            if (this.activity.profileFragment != null) {
                this.activity.profileFragment.refresh();
            }
            AccountEntryActivity.access$6600(this.activity, this.activity);
        }
    }

    @Override
    public final void onForumsResult(ApiResponse response, ArrayList<ForumInfo> forums) {
    }

    @Override
    public final void onSuccess() {
        if (this.activity.profileFragment != null) {
            this.activity.profileFragment.refresh();
        }
    }
}
