/*
 * Negative-button handler of the login dialog built in the report menu branch. It does no work, so
 * pressing it only closes the dialog.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.content.DialogInterface;

final class ReportCancelListener implements DialogInterface.OnClickListener {
    final PrivateMessageFragment fragment;

    ReportCancelListener(PrivateMessageFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
