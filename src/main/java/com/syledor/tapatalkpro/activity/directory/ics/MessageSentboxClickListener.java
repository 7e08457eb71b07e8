/*
 * Switches the message view to its second tab. It colours the first label gray and the second
 * blue, then selects the second tab. Nothing happens without a message fragment.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import android.view.View;

import com.tapatalk.chalkbucketcomforums.R;

final class MessageSentboxClickListener implements View.OnClickListener {
    final AccountEntryActivity activity;

    MessageSentboxClickListener(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.messageFragment != null) {
            this.activity.setMessageTabColors(this.activity.getResources().getColor(R.color.text_gray_99), this.activity.getResources().getColor(R.color.text_blue_14B6DA));
            this.activity.messageFragment.selectSecondTab();
        }
    }
}
