/*
 * Receives the result of loading a forum's status for the sliding-menu screen. On success it
 * stores the status, calls access$8200 when needsRefresh is set, then calls access$8300. On
 * failure it clears the forum's cache and takes the first matching branch: access$6700 for an
 * unpublished forum, or a settings reload for a forum with group chat open to non-members.
 * Otherwise it shows the error and finishes the activity.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.widget.Toast;

import com.syledor.tapatalkpro.action.ForumStatusErrorCallback;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.cache.ForumCache;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

final class BlogConfigCallback implements ForumStatusErrorCallback {
    final SlidingMenuActivity activity;

    BlogConfigCallback(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onForumStatusLoaded(final ForumStatus forumStatus) {
        this.activity.forumStatus = forumStatus;
        if (this.activity.needsRefresh) {
            SlidingMenuActivity.access$8200(this.activity);
        }
        SlidingMenuActivity.access$8300(this.activity);
    }

    @Override
    public final void onLoadFailed(final String errorMessage) {
        this.activity.dismissProgress();
        ForumCache.clear(this.activity, this.activity.forumStatus.getUrl());
        if (this.activity.forumStatus.tapatalkForum.isUnpublished()) {
            SlidingMenuActivity.access$6700(this.activity, true);
        } else if (this.activity.forumStatus.tapatalkForum.isHasGroupChat() && !this.activity.forumStatus.tapatalkForum.isMemberOlnyChat()) {
            this.activity.showProgress(true);
            this.activity.loadForumSettings();
        } else {
            // When no error message comes, the fixed blog_not_available text is shown instead.
            if (!StringUtil.isEmpty(errorMessage)) {
                Toast.makeText(this.activity, errorMessage, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this.activity, R.string.blog_not_available, Toast.LENGTH_LONG).show();
            }
            this.activity.finish();
        }
    }
}
