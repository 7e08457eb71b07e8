/*
 * Posted by showProgress to show the progress dialog, which showProgress has already created.
 */
package com.syledor.tapatalkpro.forum.pm;

final class ShowProgressRunnable implements Runnable {
    final PrivateMessageFragment fragment;

    ShowProgressRunnable(PrivateMessageFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        this.fragment.progressDialog.show();
    }
}
