package com.syledor.tapatalkpro.ics.search;

import com.syledor.tapatalkpro.bean.TapatalkForum;

import java.util.ArrayList;

/**
 * One page of a discussion search: matching forums, forums named exactly as the keyword (page 1
 * only), the discussions (Topic or BlogListItem), and the keyword. The lists are null when the
 * request failed. Called on the main thread.
 */
public interface SearchResponseListener {
    void onResponse(ArrayList<TapatalkForum> forums, ArrayList<TapatalkForum> exactForums,
                    ArrayList<Object> discussions, SearchResponseType type, String keyword);
}
