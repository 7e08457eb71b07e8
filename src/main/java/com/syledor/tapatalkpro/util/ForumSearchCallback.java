/*
 * Receives the forums resolved from a URL and toggles only the first one. An empty list does
 * nothing.
 */
package com.syledor.tapatalkpro.util;

import com.syledor.tapatalkpro.action.ForumListCallback;
import com.syledor.tapatalkpro.bean.TapatalkForum;

import java.util.ArrayList;

final class ForumSearchCallback implements ForumListCallback {
    final ForumFollowHelper owner;

    ForumSearchCallback(ForumFollowHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onForumsLoaded(ArrayList<TapatalkForum> searchedForums) {
        if (searchedForums.size() > 0) {
            TapatalkForum forum = searchedForums.get(0);
            owner.toggleFollow(forum);
        }
    }
}
