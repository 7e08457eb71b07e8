package com.syledor.tapatalkpro.action.explore;

import com.syledor.tapatalkpro.directory.search.ExploreModel;

/** Receives the explore page's model on the main thread; null when the request failed. */
public interface ExploreModelCallback {
    void onExploreLoaded(ExploreModel model);
}
