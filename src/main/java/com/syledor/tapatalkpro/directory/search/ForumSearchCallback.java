/*
 * Applies a discussion search result to ForumSearchFragment. It holds the fragment only weakly, so
 * the fragment can be collected while a request is pending; the result is then dropped. Results
 * are also dropped once the fragment is detached, or when the result's query no longer equals the
 * fragment's current query.
 */
package com.syledor.tapatalkpro.directory.search;

import com.syledor.tapatalkpro.ics.search.SearchResultListener;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.TapatalkTracker;

import java.lang.ref.WeakReference;
import java.util.List;

final class ForumSearchCallback implements SearchResultListener
{
    private WeakReference<ForumSearchFragment> fragmentRef;
    
    ForumSearchCallback(ForumSearchFragment fragment)
    {
        fragmentRef = new WeakReference<>(fragment);
    }
    
    @Override
    public final void onResult(SearchResultData result, String query)
    {
        if (fragmentRef == null || fragmentRef.get() == null || fragmentRef.get().isDetached()) {return;}
        // ignore results of outdated queries
        if (query.equals(fragmentRef.get().query))
        {
            TapatalkTracker.getInstance().logEvent("explore_discussion_search");
            fragmentRef.get().expandableAdapter.setSearchResult(fragmentRef.get().page, result);
            fragmentRef.get().expandableAdapter.hideLoading();
            fragmentRef.get().loading = false;
            fragmentRef.get().loadingMore = false;
            // A null or empty item list marks the end of the results, so the scroll listener stops
            // asking for further pages until search resets the flag.
            if (result == null || StringUtil.isEmpty((List) result.getItems()))
            {
                fragmentRef.get().noMoreData = true;
            }
        }
    }
}
