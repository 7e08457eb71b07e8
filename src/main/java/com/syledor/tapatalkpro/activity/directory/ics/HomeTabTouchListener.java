package com.syledor.tapatalkpro.activity.directory.ics;

import android.view.MotionEvent;
import android.view.View;

final class HomeTabTouchListener implements View.OnTouchListener {
    final AccountEntryActivity activity;

    HomeTabTouchListener(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false below lets the touch continue to the view's own handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Touching the tab that is already shown scrolls it back; otherwise the tab is switched
            if (this.activity.tabIds.get(this.activity.selectedTab).equals("tab_home")) {
                if (this.activity.categoryFragment != null) {
                    // The list may not be created yet. In that case the scroll is skipped instead
                    // of failing.
                    if (this.activity.categoryFragment.listView != null) {
                        this.activity.categoryFragment.listView.smoothScrollToPosition(0);
                    }
                }
            } else {
                // The home tab view's tag must be an Integer index, or the cast throws.
                this.activity.highlightTab((Integer) this.activity.homeTabView.getTag());
            }
        }
        return false;
    }
}
