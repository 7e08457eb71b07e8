/*
 * Watches the forum search list. Any scroll movement hides the keyboard and clears the container's
 * search field focus, and scrolling down to the last item loads the next page. It holds the
 * fragment weakly and does nothing once the fragment is gone or detached.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;

import com.syledor.tapatalkpro.util.StringUtil;

import java.lang.ref.WeakReference;

final class ForumSearchScrollListener extends RecyclerView.OnScrollListener
{
    private WeakReference<ForumSearchFragment> fragmentRef;
    
    ForumSearchScrollListener(ForumSearchFragment fragment)
    {
        fragmentRef = new WeakReference<>(fragment);
    }
    
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
        if (fragmentRef == null || fragmentRef.get() == null || fragmentRef.get().isDetached()) {return;}
        if (newState != RecyclerView.SCROLL_STATE_IDLE && fragmentRef.get().getActivity() instanceof TKSearchContainerActivity)
        {
            StringUtil.hideSoftKeyboard(fragmentRef.get().getActivity(), ((TKSearchContainerActivity)fragmentRef.get().getActivity()).searchEditText);
            ((TKSearchContainerActivity)fragmentRef.get().getActivity()).searchEditText.clearFocus();
        }
    }
    
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        if (fragmentRef == null || fragmentRef.get() == null || fragmentRef.get().isDetached()) {return;}
        // Example: with 20 items, last visible position 19 and dy 5, the next page is requested;
        // dy of 0 or less, or any set flag, skips it.
        if (!fragmentRef.get().loading && !fragmentRef.get().loadingMore && !fragmentRef.get().noMoreData &&
                dy > 0 && fragmentRef.get().layoutManager.findLastVisibleItemPosition() == fragmentRef.get().layoutManager.getItemCount() - 1)
        {
            // Set before the request so later scroll events wait until the callback clears it.
            fragmentRef.get().loadingMore = true;
            fragmentRef.get().page++;
            fragmentRef.get().expandableAdapter.showLoadingMore();
            fragmentRef.get().requestSearch(fragmentRef.get().query);
        }
    }
}
