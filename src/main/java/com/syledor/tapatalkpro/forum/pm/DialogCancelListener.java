/*
 * Negative-button handler of the report dialog. It does no work of its own, so pressing it only
 * lets the dialog close.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    final PrivateMessageFragment fragment;

    DialogCancelListener(PrivateMessageFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
