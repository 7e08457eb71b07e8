package com.syledor.tapatalkpro.ics.search;

import com.syledor.tapatalkpro.directory.search.SearchResultData;

/** One page of a directory search as items (the discussions) and the forums by name, with its keyword. */
public interface SearchResultListener {

    void onResult(SearchResultData result, String keyword);
}
