package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.content.DialogInterface;

final class ForumJoinFragment$CancelClickListener implements DialogInterface.OnClickListener {
    final ForumJoinFragment owner;

    ForumJoinFragment$CancelClickListener(ForumJoinFragment owner) {
        this.owner = owner;
    }

    /**
     * Does nothing. Pressing an AlertDialog button already dismisses the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
