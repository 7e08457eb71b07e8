package com.syledor.tapatalkpro.activity.directory.ics;

import android.view.MotionEvent;
import android.view.View;

final class InboxTabTouchListener implements View.OnTouchListener {
    final AccountEntryActivity activity;

    InboxTabTouchListener(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Comparing from the literal means a null tab id simply counts as a different tab.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Touching the tab that is already shown scrolls it back; otherwise the tab is switched
            if ("tab_inbox".equals(this.activity.tabIds.get(this.activity.selectedTab))) {
                if (this.activity.messageFragment != null) {
                    this.activity.messageFragment.scrollToTop();
                }
            } else {
                // The inbox tab view's tag must be an Integer index for highlightTab, or the cast
                // throws.
                this.activity.highlightTab((Integer) this.activity.inboxTabView.getTag());
            }
        }
        return false;
    }
}
