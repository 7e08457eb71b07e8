package com.syledor.tapatalkpro.activity.directory.ics;

import android.view.MotionEvent;
import android.view.View;

final class NotificationTabTouchListener implements View.OnTouchListener {
    final AccountEntryActivity activity;

    NotificationTabTouchListener(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Comparing from the literal lets a null tab id count as a different tab, not a crash.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Touching the tab that is already shown scrolls it back; otherwise the tab is switched
            if ("tab_notification".equals(this.activity.tabIds.get(this.activity.selectedTab))) {
                if (this.activity.notificationFragment != null) {
                    this.activity.notificationFragment.scrollToTop();
                }
            } else {
                // The notification tab view's tag must hold an Integer index, or the cast throws.
                this.activity.highlightTab((Integer) this.activity.notificationTabView.getTag());
            }
        }
        return false;
    }
}
