/*
 * Switches the message view to its first tab. It colours the first label blue and the second gray,
 * then selects the first tab. Nothing happens without a message fragment.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import android.view.View;

import com.tapatalk.chalkbucketcomforums.R;

final class MessageInboxClickListener implements View.OnClickListener {
    final AccountEntryActivity activity;

    MessageInboxClickListener(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.messageFragment != null) {
            this.activity.setMessageTabColors(this.activity.getResources().getColor(R.color.text_blue_14B6DA), this.activity.getResources().getColor(R.color.text_gray_99));
            this.activity.messageFragment.selectFirstTab();
        }
    }
}
