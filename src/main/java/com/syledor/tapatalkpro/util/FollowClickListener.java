/*
 * Handles a tap on a forum row's follow area. It shows the following icon at once and, when a
 * forum is bound, toggles its follow state through a new ForumFollowHelper. It then posts
 * FollowResetRunnable to the main thread, so the holder's onFollowed runs 500 ms later.
 */
package com.syledor.tapatalkpro.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.tapatalk.chalkbucketcomforums.R;

final class FollowClickListener implements View.OnClickListener {
    final ForumViewHolder owner;
    final TapatalkForum forum;

    FollowClickListener(ForumViewHolder owner, TapatalkForum forum) {
        this.owner = owner;
        this.forum = forum;
    }

    @Override
    public final void onClick(View v) {
        owner.followIcon.setImageResource(R.drawable.search_following);
        if (forum != null) {
            ForumFollowHelper helper = new ForumFollowHelper((Activity) owner.context, false);
            // Site type 3 is tracked as Blog and any other type as Forum, with no card type or
            // position.
            helper.setTrackingInfo("ForumHome", (forum.getSiteType() == 3) ? "Blog" : "Forum", null, 0);
            helper.toggleFollow(forum);
        }
        // notify the holder shortly after the follow was triggered
        new Handler(Looper.getMainLooper()).postDelayed(new FollowResetRunnable(this), 500);
    }
}
