package com.syledor.tapatalkpro.activity.directory.ics;

import com.syledor.tapatalkpro.action.ActionCallback;

/**
 * Keeps a reference to the owning activity and overrides no callback methods.
 */
final class AccountEntryActivity$1 implements ActionCallback {
    final AccountEntryActivity activity;

    AccountEntryActivity$1(AccountEntryActivity activity) {
        this.activity = activity;
    }
}
