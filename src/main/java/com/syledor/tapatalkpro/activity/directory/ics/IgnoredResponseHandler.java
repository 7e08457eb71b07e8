/*
 * A network response handler whose onResponse is empty, so any result passed to it is dropped.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import com.syledor.tools.net.NetResponseHandler;

final class IgnoredResponseHandler extends NetResponseHandler {
    final AccountEntryActivity activity;

    IgnoredResponseHandler(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object result) {
    }
}
