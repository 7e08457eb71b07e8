/*
 * Switches the notification view to its second tab. It colours the first label gray and the second
 * blue, then selects the second tab. Nothing happens without a notification fragment.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import android.view.View;

import com.tapatalk.chalkbucketcomforums.R;

final class NotificationSubscriptionClickListener implements View.OnClickListener {
    final AccountEntryActivity activity;

    NotificationSubscriptionClickListener(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.notificationFragment != null) {
            this.activity.setNotificationTabColors(this.activity.getResources().getColor(R.color.text_gray_99), this.activity.getResources().getColor(R.color.text_blue_14B6DA));
            this.activity.notificationFragment.selectSecondTab();
        }
    }
}
