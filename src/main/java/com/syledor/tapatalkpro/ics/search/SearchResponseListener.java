package com.syledor.tapatalkpro.ics.search;

import com.syledor.tapatalkpro.bean.TapatalkForum;

import java.util.ArrayList;

/**
 * One page of a directory search: the forums found, those whose name is the keyword itself, the
 * discussions found, what the answer holds, and the keyword it answers.
 */
public interface SearchResponseListener {

    void onResponse(ArrayList<TapatalkForum> forums, ArrayList<TapatalkForum> exactForums, ArrayList<Object> discussions,
                    SearchResponseType type, String keyword);
}
