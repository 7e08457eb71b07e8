/*
 * Stores the subscribed topics that the server returned on the current forum of
 * SlidingMenuActivity.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import com.syledor.tapatalkpro.action.subscribe.SubscribeTopicsCallback;
import com.syledor.tapatalkpro.cache.SubscribedTopic;

import java.util.ArrayList;

final class SubscribedTopicsSaver implements SubscribeTopicsCallback {
    final SlidingMenuActivity activity;

    SubscribedTopicsSaver(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribeTopicsLoaded(final ArrayList<SubscribedTopic> list) {
        // An empty list skips the save, so topics stored earlier stay as they were.
        if (list.size() > 0) {
            this.activity.forumStatus.tapatalkForum.saveSubscribeTopicsFromServer(list);
        }
    }
}
