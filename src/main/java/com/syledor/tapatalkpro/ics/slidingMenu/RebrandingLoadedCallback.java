/*
 * When rebranding data arrives, writes the forum and its rebranding config onto the activity's
 * current ForumStatus and then calls loadForumConfig, so the config load runs with the updated
 * forum.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import com.syledor.tapatalkpro.action.RebrandingCallback;
import com.syledor.tapatalkpro.bean.RebrandingConfig;
import com.syledor.tapatalkpro.bean.TapatalkForum;

final class RebrandingLoadedCallback implements RebrandingCallback {
    final SlidingMenuActivity activity;

    RebrandingLoadedCallback(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRebrandingLoaded(final TapatalkForum tapatalkForum, final RebrandingConfig rebrandingConfig) {
        this.activity.forumStatus.tapatalkForum = tapatalkForum;
        this.activity.forumStatus.setRebrandingConfig(rebrandingConfig);
        this.activity.loadForumConfig();
    }
}
