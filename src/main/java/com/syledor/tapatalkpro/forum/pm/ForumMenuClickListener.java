/*
 * Opens the sliding-menu activity for the current forum from the message-box link. It passes the
 * forum id as a string, together with two flags that mark the start as coming from a notification.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.content.Intent;
import android.view.View;

import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;

final class ForumMenuClickListener implements View.OnClickListener {
    final PrivateMessageFragment fragment;

    ForumMenuClickListener(PrivateMessageFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("fromNotificationMsg", true);
        intent.putExtra("forumId", "" + this.fragment.forumStatus.getForumId());
        intent.putExtra("fromNotificationGroup", true);
        intent.setClass(this.fragment.activity, SlidingMenuActivity.class);
        this.fragment.activity.startActivity(intent);
    }
}
