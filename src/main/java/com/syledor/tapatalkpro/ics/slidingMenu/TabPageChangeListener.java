/*
 * Keeps SlidingMenuActivity in step with its tab pager. A selection records the position and tab
 * id, shows or hides the quick layout, notifies blogListener, sets the floating menu's visibility,
 * and refreshes any chat fragment on the page being left. Scrolling refreshes a chat fragment on
 * the current page.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.syledor.tapatalkpro.chat.ChatFragment;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final SlidingMenuActivity activity;

    TabPageChangeListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        try {
            // Runs on every scroll callback, so a chat page can be refreshed many times during one
            // swipe; any error is printed and ignored.
            if (this.activity.pagerAdapter.getItem(this.activity.viewPager.getCurrentItem()) instanceof ChatFragment) {
                ((ChatFragment) this.activity.pagerAdapter.getItem(this.activity.viewPager.getCurrentItem())).refresh();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onPageSelected(final int position) {
        this.activity.currentPosition = position;
        if (this.activity.tabItems.get(position) instanceof ChatFragment && ((ChatFragment) this.activity.tabItems.get(position)).hasQuickLayout && this.activity.quickLayout.getVisibility() != View.VISIBLE) {
            this.activity.showQuickLayout();
        } else {
            this.activity.hideQuickLayout();
        }
        // tabIds and tabItems are parallel lists indexed by pager position; selecting position 2,
        // for example, stores tabIds.get(2) as the default tab.
        this.activity.defaultTabId = this.activity.tabIds.get(position);
        if (this.activity.blogListener != null) {
            this.activity.blogListener.getIndex(this.activity.tabIds.get(position));
        }
        SlidingMenuActivity.access$7000(this.activity, position);
        // Only the tab with id 1091 hides the floating menu; selecting any other tab shows it
        // again.
        if (this.activity.tabIds.get(position) == 1091) {
            this.activity.floatingMenu.setVisibility(View.GONE);
        } else {
            this.activity.floatingMenu.setVisibility(View.VISIBLE);
        }
        try {
            // previousPosition still holds the old page here and moves to the new one only after
            // this refresh.
            if (this.activity.pagerAdapter.getItem(this.activity.previousPosition) instanceof ChatFragment) {
                ((ChatFragment) this.activity.pagerAdapter.getItem(this.activity.previousPosition)).refresh();
            }
        } catch (Exception ex) {
        }
        this.activity.previousPosition = position;
    }
}
