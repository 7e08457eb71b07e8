/*
 * A click handler that marks all notifications read. It zeroes the stored badge count and redraws
 * the badge, posts the matching event, and then sends the mark-all-read request. A response
 * handler ignores the server's reply.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import android.view.View;

import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.util.EventHelper;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tools.net.NetRequestTask;

import java.util.HashMap;

final class MarkNotificationsReadListener implements View.OnClickListener {
    final AccountEntryActivity activity;

    MarkNotificationsReadListener(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The badge is cleared locally before the request is sent, so the count reads zero
        // whatever the server answers.
        PreferenceUtil.getPreferences(this.activity).edit().putInt("notification_badgenumber", 0).apply();
        this.activity.updateNotificationBadge();
        EventHelper.markNotificationAllRead();
        // The request body comes from the shared request builder, bound to the host activity.
        HashMap<String, Object> map = ApiRequestBuilder.getInstance(this.activity.hostActivity).params().body().toMap();
        new NetRequestTask(this.activity.hostActivity).request("https://api.service.example/api/notification/all/read", map, new MarkNotificationsReadResponseHandler(this));
    }
}
