package com.syledor.tapatalkpro.activity.directory.ics;

import com.syledor.tools.net.NetResponseHandler;

final class AccountEntryActivity$11$1 extends NetResponseHandler {
    final AccountEntryActivity$11 listener;

    AccountEntryActivity$11$1(AccountEntryActivity$11 accountEntryActivity$11) {
        this.listener = accountEntryActivity$11;
    }

    /**
     * The response to the mark-all-read request is ignored, because local state was already
     * cleared.
     */
    @Override
    public final void onResponse(Object result) {
    }
}
