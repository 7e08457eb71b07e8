/*
 * When the action finishes, calls the activity's access$8700 helper, but only if the refresh flag
 * given at construction is true and the activity is not logging out.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import com.syledor.tapatalkpro.action.ActionFinishCallback;

final class RefreshOnFinishCallback implements ActionFinishCallback {
    final AccountEntryActivity activity;
    final boolean refresh;

    RefreshOnFinishCallback(AccountEntryActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onFinish() {
        if (!this.activity.loggingOut && this.refresh) {
            AccountEntryActivity.access$8700(this.activity);
        }
    }
}
