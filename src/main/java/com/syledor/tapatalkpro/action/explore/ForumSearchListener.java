package com.syledor.tapatalkpro.action.explore;

import com.syledor.tapatalkpro.bean.TapatalkForum;

import java.util.ArrayList;

/**
 * One page of a group search: the matched groups (TapatalkForum or ChatRoomListBean items), the
 * suggested forums of the same categories, and the query they answer. Both lists are null when the
 * request failed. Called on the main thread.
 */
public interface ForumSearchListener {
    void onSearchResult(ArrayList<?> groups, ArrayList<TapatalkForum> suggestedForums, String query);
}
