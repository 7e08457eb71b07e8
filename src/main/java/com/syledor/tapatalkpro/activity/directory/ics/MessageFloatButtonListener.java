/*
 * Passes clicks on the message screen's action button to the message fragment, and does nothing
 * while no fragment exists.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import android.view.View;

final class MessageFloatButtonListener implements View.OnClickListener {
    final AccountEntryActivity activity;

    MessageFloatButtonListener(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.messageFragment != null) {
            this.activity.messageFragment.onActionButtonClick();
        }
    }
}
