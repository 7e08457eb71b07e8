/*
 * Posted by hideProgress so the progress dialog is cancelled on a later turn of the looper; a null
 * dialog is skipped.
 */
package com.syledor.tapatalkpro.forum.pm;

final class CancelProgressRunnable implements Runnable {
    final PrivateMessageFragment fragment;

    CancelProgressRunnable(PrivateMessageFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        if (this.fragment.progressDialog != null)
            this.fragment.progressDialog.cancel();
    }
}
