package com.syledor.tapatalkpro.activity.directory.ics;

import android.view.View;

/**
 * The home screen's floating button: on the Inbox tab it starts a new message, on the Feed tab
 * it opens search to pick a forum for a new topic.
 */
public class FloatButtonListener implements View.OnClickListener {

    private final AccountEntryActivity activity;

    public FloatButtonListener(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedTab < 0 || activity.selectedTab >= activity.tabIds.size()) return;
        String tabId = activity.tabIds.get(activity.selectedTab);
        if ("tab_inbox".equals(tabId)) {
            if (activity.messageFragment != null) {
                activity.messageFragment.onActionButtonClick();
            }
        } else if ("tab_feed".equals(tabId)) {
            activity.openSearch();
        }
    }
}
