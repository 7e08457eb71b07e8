/*
 * The response handler for the mark-all-read request; onResponse is empty, so the server reply
 * changes nothing in the app.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import com.syledor.tools.net.NetResponseHandler;

final class MarkNotificationsReadResponseHandler extends NetResponseHandler {
    final MarkNotificationsReadListener listener;

    MarkNotificationsReadResponseHandler(MarkNotificationsReadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object result) {
    }
}
