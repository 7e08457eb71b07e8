package com.syledor.tapatalkpro.ics.search;

import com.syledor.tapatalkpro.directory.search.SearchResultData;

/**
 * One page of a discussion search as SearchResultData (null when the request failed) and the
 * query it answers. Called on the main thread.
 */
public interface SearchResultListener {
    void onResult(SearchResultData result, String query);
}
