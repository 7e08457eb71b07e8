/*
 * An ActionCallback with no methods of its own; it only keeps the activity reference.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import com.syledor.tapatalkpro.action.ActionCallback;

final class EmptyActionCallback implements ActionCallback {
    final AccountEntryActivity activity;

    EmptyActionCallback(AccountEntryActivity activity) {
        this.activity = activity;
    }
}
