/*
 * Receives the results of the remote search started by SearchResultFragment.searchForums and
 * applies them to that fragment's adapter. Results are used only while the fragment exists and is
 * attached, and only if its current query equals the query the results were produced for, so
 * replies to an older search are dropped.
 */
package com.syledor.tapatalkpro.directory.search;

import com.syledor.tapatalkpro.action.explore.ForumSearchListener;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.TapatalkTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

final class SearchCallback implements ForumSearchListener {

    private WeakReference<SearchResultFragment> fragmentRef;

    SearchCallback(SearchResultFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSearchResult(ArrayList<?> needAddForums, ArrayList<TapatalkForum> suggestForums, String query) {
        if (fragmentRef != null && fragmentRef.get() != null) {
            if (!fragmentRef.get().isDetached() && fragmentRef.get().query != null && fragmentRef.get().query.equals(query)) {
                TapatalkTracker.getInstance().trackEvent("explore_group_search");
                // Results are added under the fragment's current page number; the unchecked cast
                // lets the list carry both forum and chat room items.
                fragmentRef.get().adapter.addSearchResults(fragmentRef.get().page, (List<Object>) needAddForums);
                fragmentRef.get().adapter.hideLoadMore();
                fragmentRef.get().loading = false;
                fragmentRef.get().loadingMore = false;
                // An empty or null page marks the end of the results, which stops
                // SearchScrollListener from requesting more.
                if (StringUtil.isNullOrEmpty((List<Object>) needAddForums)) {
                    fragmentRef.get().noMoreData = true;
                }
            }
        }

    }

}
