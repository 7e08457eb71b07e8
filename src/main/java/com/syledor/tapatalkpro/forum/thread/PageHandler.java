/*
 * Loads and redraws one page of a thread adapter on the handler's thread. Message 0 asks the
 * adapter to load the page number fixed at construction, and message 1 refreshes the adapter once
 * data is ready. The adapter is held weakly, so a message that arrives after the adapter is gone
 * does nothing.
 */
package com.syledor.tapatalkpro.forum.thread;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class PageHandler extends Handler {
    /**
     * Weak so that a queued message never keeps the adapter, or the fragments it points to,
     * reachable.
     */
    WeakReference<ThreadAdapter> activityRef;
    int pageNumber;

    public PageHandler(ThreadAdapter activity, int pgNo) {
        this.activityRef = new WeakReference<>(activity);
        this.pageNumber = pgNo;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (this.activityRef != null && this.activityRef.get() != null) {
            ThreadAdapter adapter = this.activityRef.get();
            switch (msg.what) {
                case 0:
                    adapter.loadPage(this.pageNumber);
                    break;
                case 1:
                    if (adapter.mainFragment.threadData.isNeedNotifyDataSetChanged()) {
                        adapter.mainFragment.threadData.setNeedNotifyDataSetChanged(false);
                        adapter.mainFragment.pagerAdapter.notifyDataSetChanged();
                    }
                    // Index of the page's first item. For example, page 2 with 20 posts per page
                    // gives 40.
                    adapter.itemOffset = adapter.pageFragment.page * adapter.mainFragment.threadData.getCountPerPage();
                    if (adapter.mainFragment.threadInfoMap != null) {
                        adapter.mainFragment.threadInfoMap.put("last_page", adapter.pageFragment.page);
                    }
                    adapter.notifyDataSetChanged();
                    // The scroll-to-bottom request is one-shot: it is cleared after the jump so
                    // later refreshes keep the user's position.
                    if (adapter.mainFragment.scrollToBottom && adapter.pageFragment.listView != null) {
                        adapter.pageFragment.listView.setSelection(adapter.getCount() - 1);
                        adapter.mainFragment.scrollToBottom = false;
                        break;
                    }
            }
            super.handleMessage(msg);
        }
    }
}
