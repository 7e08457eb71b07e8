/*
 * Receives the result of loading a forum's configuration for the sliding-menu screen. On success
 * it stores the status on the activity and in ConversationManager, and records the forum URL in
 * the static currentForumUrl. It then calls access$8200 when needsRefresh is set, followed by
 * access$8300. On failure it clears the forum's cache and picks one outcome from four facts:
 * whether the forum is unpublished, whether the failure was a network error, whether a user is
 * signed in, and whether the forum has group chat open to non-members.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.Intent;
import android.widget.Toast;

import com.syledor.tapatalkpro.action.ForumStatusCallback;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.cache.ForumCache;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.net.CloudFlareWebActivity;
import com.syledor.tapatalkpro.util.StringUtil;

final class ForumConfigCallback implements ForumStatusCallback {
    final SlidingMenuActivity activity;

    ForumConfigCallback(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onForumStatusLoaded(final ForumStatus forumStatus) {
        this.activity.forumStatus = forumStatus;
        ConversationManager.getInstance().setForumStatus(this.activity.forumStatus);
        SlidingMenuActivity.currentForumUrl = StringUtil.getForumUrl(this.activity.forumStatus, "");
        if (this.activity.needsRefresh) {
            SlidingMenuActivity.access$8200(this.activity);
        }
        SlidingMenuActivity.access$8300(this.activity);
    }

    @Override
    public final void onLoadFailed(final boolean networkError, final String errorMessage) {
        this.activity.dismissProgress();
        ForumCache.clear(this.activity, this.activity.forumStatus.getUrl());
        if (this.activity.forumStatus.tapatalkForum.isUnpublished()) {
            SlidingMenuActivity.access$6800(this.activity, true, networkError);
        } else if (!networkError || this.activity.isSignedIn) {
            if (this.activity.forumStatus.tapatalkForum.isHasGroupChat() && !this.activity.forumStatus.tapatalkForum.isMemberOlnyChat()) {
                this.activity.showProgress(true);
                this.activity.loadForumSettings();
                return;
            }
        }
        // If networkError is true and no user is signed in, CloudFlareWebActivity opens for the
        // forum URL with request code 2005, and nothing else runs.
        if (networkError && !this.activity.isSignedIn) {
            final Intent intent = new Intent(this.activity, CloudFlareWebActivity.class);
            intent.putExtra("url", this.activity.forumStatus.tapatalkForum.getUrl());
            intent.putExtra("forumstatus", this.activity.forumStatus);
            this.activity.startActivityForResult(intent, 2005);
            return;
        }
        if (!this.activity.forumStatus.tapatalkForum.isUnpublished() && errorMessage != null && !errorMessage.equals("")) {
            Toast.makeText(this.activity, errorMessage, Toast.LENGTH_LONG).show();
        }
        // Reached only when no earlier step returned. A forum with group chat open to non-members
        // retries login unless it is unpublished; any other forum finishes the activity.
        if (this.activity.forumStatus.tapatalkForum.isHasGroupChat() && !this.activity.forumStatus.tapatalkForum.isMemberOlnyChat()) {
            if (!this.activity.forumStatus.tapatalkForum.isUnpublished()) {
                this.activity.onLoginRetried();
            }
        } else {
            this.activity.finish();
        }
    }
}
