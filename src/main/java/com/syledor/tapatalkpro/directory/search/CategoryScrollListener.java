/*
 * Starts loading the next page for CategoryActivity when its list is scrolled down to the last
 * row. The listener holds the activity only weakly. It reads and writes the activity's noMoreData,
 * loadingMore and page fields directly, then calls the activity's adapter and loadData, so
 * layoutManager and adapter must be set before scrolling starts.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;

import java.lang.ref.WeakReference;

final class CategoryScrollListener extends RecyclerView.OnScrollListener {

    private WeakReference<CategoryActivity> activityRef;

    CategoryScrollListener(CategoryActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Does nothing once the activity has been collected or is finishing.
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            if (!activityRef.get().noMoreData && dy > 0) {
                if (!activityRef.get().loadingMore) {
                    // Fires only when the last adapter position is on screen; for example, with 20
                    // rows it fires when position 19 becomes visible.
                    if (activityRef.get().layoutManager.findLastVisibleItemPosition() == activityRef.get().layoutManager.getItemCount() - 1) {
                        // Setting loadingMore before loadData makes later scroll events skip this
                        // block, so reaching the end once asks for one page.
                        activityRef.get().loadingMore = true;
                        activityRef.get().page += 1;
                        activityRef.get().adapter.showLoading();
                        activityRef.get().loadData();
                    }
                }

            }
        }
    }

}
