/*
 * Click handler built by createClickListener. It skips forums that are unpublished or deleted;
 * otherwise it re-reads the follow state, tracks the tap and follows or unfollows. That check uses
 * the forum captured here, while the state lookup and the follow steps use the helper's current
 * forum field.
 */
package com.syledor.tapatalkpro.util;

import android.view.View;

import com.syledor.tapatalkpro.bean.TapatalkForum;

final class ForumItemClickListener implements View.OnClickListener {
    final ForumFollowHelper owner;
    final TapatalkForum forum;

    ForumItemClickListener(ForumFollowHelper owner, TapatalkForum forum) {
        this.owner = owner;
        this.forum = forum;
    }

    @Override
    public final void onClick(View v) {
        if (!forum.isUnpublished() && !forum.isDeleted()) {
            owner.followed = !owner.followManager.isFollowed(owner.activity, owner.forum.getId());
            owner.trackFollowEvent();
            if (owner.followed) {
                owner.onFollow();
            } else {
                owner.onUnfollow();
            }
        }
    }
}
