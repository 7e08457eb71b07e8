/*
 * Click handler for tab views tagged with their pager index: tapping a different tab switches the
 * pager to it, and tapping the current tab refreshes it.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.view.View;

import com.syledor.tapatalkpro.activity.directory.ics.DirectoryFragment;

final class TabSwitchOrRefreshClickListener implements View.OnClickListener {
    final SlidingMenuActivity activity;

    TabSwitchOrRefreshClickListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final int currentItem = this.activity.viewPager.getCurrentItem();
        // Views without a tag are ignored; a tagged tab that is already current is cast to
        // DirectoryFragment, so it must be one.
        if (view.getTag() != null) {
            final int index = (int) view.getTag();
            if (currentItem != index) {
                this.activity.viewPager.setCurrentItem(index);
            } else {
                ((DirectoryFragment) this.activity.tabItems.get(index)).refresh();
            }
        }
    }
}
