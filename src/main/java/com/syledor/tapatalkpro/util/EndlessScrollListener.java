/*
 * RecyclerView scroll listener for paged loading. After each scroll event it checks whether the
 * end of a linear list is on screen and, if so, asks the subclass to load the next page number.
 */
package com.syledor.tapatalkpro.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = EndlessScrollListener.class.getSimpleName();

    private int lastVisibleItem, totalItemCount;
    private boolean hasMore = true;
    private int currentPage = 1;
    private LinearLayoutManager layoutManager;

    public abstract void onLoadMore(int page);

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // This is the index just past the last visible child. For example, first visible 10 plus 5
        // children gives 15, and with 15 items the check below triggers.
        lastVisibleItem = layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        // A value of 0 never triggers. Each triggering scroll event advances the page, so the
        // first onLoadMore call receives 2.
        boolean loadMore = lastVisibleItem != 0 && lastVisibleItem >= totalItemCount;
        if (loadMore) {
            currentPage++;
            onLoadMore(currentPage);
        }
    }

}
