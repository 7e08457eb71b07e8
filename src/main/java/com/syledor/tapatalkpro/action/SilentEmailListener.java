package com.syledor.tapatalkpro.action;

public interface SilentEmailListener {
    /** true when the directory took the e-mail as the app account's verified one. */
    void onConfirmResult(boolean confirmed);
}
