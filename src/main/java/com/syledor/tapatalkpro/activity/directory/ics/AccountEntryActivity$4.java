package com.syledor.tapatalkpro.activity.directory.ics;

import com.syledor.tools.net.NetResponseHandler;

final class AccountEntryActivity$4 extends NetResponseHandler {
    final AccountEntryActivity activity;

    AccountEntryActivity$4(AccountEntryActivity activity) {
        this.activity = activity;
    }

    /**
     * The response is ignored. This request's result does not affect the activity.
     */
    @Override
    public final void onResponse(Object result) {
    }
}
