package com.syledor.tapatalkpro.directory.search;

import java.util.ArrayList;

/**
 * One group of the expandable search list: its type (which selects the group and child views)
 * and its items.
 */
public class SearchGroup {
    /** The adapter showing the group. */
    final Object adapter;
    public int type;
    private final ArrayList items = new ArrayList();

    public SearchGroup(Object adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    public ArrayList getItems() {
        return items;
    }
}
