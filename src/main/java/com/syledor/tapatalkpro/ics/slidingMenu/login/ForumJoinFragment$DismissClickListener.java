package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.content.DialogInterface;

final class ForumJoinFragment$DismissClickListener implements DialogInterface.OnClickListener {
    final ForumJoinFragment owner;

    ForumJoinFragment$DismissClickListener(ForumJoinFragment owner) {
        this.owner = owner;
    }

    /**
     * Does nothing. Pressing an AlertDialog button already dismisses the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
