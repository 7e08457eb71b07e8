/*
 * Base for the search result list pages. It holds the loading, load-more and end-of-data flags
 * that the scroll listeners and result callbacks read and set.
 */
package com.syledor.tapatalkpro.directory.search;

import com.syledor.tapatalkpro.ui.base.BaseListFragment;

import java.util.List;

public abstract class BaseSearchFragment extends BaseListFragment
{
    protected boolean loading = false;
    protected boolean loadingMore = false;
    protected boolean noMoreData = false;

    abstract void search(String q);

    abstract void showSuggestions(List<String> list);
}
