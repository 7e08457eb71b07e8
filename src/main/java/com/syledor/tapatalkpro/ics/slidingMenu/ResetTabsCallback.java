/*
 * When a forum action finishes, resets StringUtil state, closes the progress and rebuilds the
 * tabs.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import com.syledor.tapatalkpro.action.ForumActionCallback;
import com.syledor.tapatalkpro.util.StringUtil;

final class ResetTabsCallback implements ForumActionCallback {
    final SlidingMenuActivity activity;

    ResetTabsCallback(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        StringUtil.resetState();
        this.activity.dismissProgress();
        // Cleared before populateTabs so the rebuild runs with no stored default tab.
        this.activity.defaultTabId = 0;
        this.activity.populateTabs();
    }
}
