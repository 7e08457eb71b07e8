/*
 * Plain container for search results: a list of mixed item objects and a map of TapatalkForum
 * keyed by String. The setters store the given references as they are, and the getters return
 * them.
 */
package com.syledor.tapatalkpro.directory.search;

import com.syledor.tapatalkpro.bean.TapatalkForum;

import java.util.ArrayList;
import java.util.HashMap;

public final class SearchResultData {
    private ArrayList<Object> items;
    private HashMap<String, TapatalkForum> forumsByName;

    public final HashMap<String, TapatalkForum> getForums() {
        return this.forumsByName;
    }

    public final void setItems(ArrayList<Object> items) {
        this.items = items;
    }

    public final void setForums(HashMap<String, TapatalkForum> forums) {
        this.forumsByName = forums;
    }

    public final ArrayList<Object> getItems() {
        return this.items;
    }
}
