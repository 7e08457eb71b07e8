/*
 * Launches SubForumActivity for a subforum, passing the forum's id and the subforum under the
 * extra keys that activity reads.
 */
package com.syledor.tapatalkpro.activity.forum.home.forumlist;

import android.app.Activity;
import android.content.Intent;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Subforum;

/** Opens a subforum of a forum in SubForumActivity. */
public class SubForumOpener {
    private final Activity activity;
    private final ForumStatus forumStatus;

    public SubForumOpener(Activity activity, ForumStatus forumStatus) {
        this.activity = activity;
        this.forumStatus = forumStatus;
    }

    public void open(Subforum subforum) {
        // With no subforum or no forum status there is nothing to pass, so open returns without
        // starting anything.
        if (subforum == null || forumStatus == null) {
            return;
        }
        Intent intent = new Intent(activity, SubForumActivity.class);
        intent.putExtra("tapatalk_forum_id", forumStatus.getId());
        intent.putExtra("subforum", subforum);
        activity.startActivity(intent);
    }
}
