package com.syledor.tapatalkpro.activity.directory.ics;

import android.view.MotionEvent;
import android.view.View;

final class FeedTabTouchListener implements View.OnTouchListener {
    final AccountEntryActivity activity;

    FeedTabTouchListener(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // This reacts when the touch starts. Returning false leaves the event to normal click
        // handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Touching the tab that is already shown scrolls it back; otherwise the tab is switched
            if (this.activity.tabIds.get(this.activity.selectedTab).equals("tab_feed")) {
                if (this.activity.feedFragment != null) {
                    this.activity.feedFragment.scrollToTop();
                }
            } else {
                // The tab view's tag is cast to Integer, so it must hold the tab index or this
                // throws.
                this.activity.highlightTab((Integer) this.activity.feedTabView.getTag());
            }
        }
        return false;
    }
}
