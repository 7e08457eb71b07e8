/*
 * Drives two behaviours of SearchResultFragment's list from scroll events. Any scroll that starts
 * hides the soft keyboard and clears focus from the host activity's search view. Reaching the last
 * row on a downward scroll requests the next result page. The fragment is held weakly, and the
 * listener works on its paging flags, which SearchCallback clears when a page arrives.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;

import com.syledor.tapatalkpro.util.StringUtil;

import java.lang.ref.WeakReference;

final class SearchScrollListener extends RecyclerView.OnScrollListener {

    private WeakReference<SearchResultFragment> fragmentRef;

    SearchScrollListener(SearchResultFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (fragmentRef != null && fragmentRef.get() != null) {
            // Only a TKSearchContainerActivity host has the searchView to hide; other hosts are
            // left alone.
            if (!fragmentRef.get().isDetached() && newState != RecyclerView.SCROLL_STATE_IDLE && fragmentRef.get().getActivity() instanceof TKSearchContainerActivity) {
                StringUtil.hideSoftKeyboard(fragmentRef.get().getActivity(), ((TKSearchContainerActivity) fragmentRef.get().getActivity()).searchView);
                ((TKSearchContainerActivity) fragmentRef.get().getActivity()).searchView.clearFocus();
            }
        }

    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (fragmentRef != null && fragmentRef.get() != null) {
            // The loading check keeps page 2 from being requested before the first page of a new
            // search arrives; noMoreData stops paging after an empty page.
            if (!fragmentRef.get().isDetached() && !fragmentRef.get().loading && !fragmentRef.get().loadingMore && !fragmentRef.get().noMoreData && dy > 0) {
                // Fires only when the final row, often the results group's last child, is visible.
                if (fragmentRef.get().layoutManager.findLastVisibleItemPosition() == fragmentRef.get().layoutManager.getItemCount() - 1) {
                    // For example, scrolling to the end of page 1 sets page to 2, and the
                    // load-more footer shows until SearchCallback hides it.
                    fragmentRef.get().loadingMore = true;
                    fragmentRef.get().page++;
                    fragmentRef.get().adapter.showLoadMore();
                    fragmentRef.get().searchForums(fragmentRef.get().query);
                }
            }
        }
    }

}
