/*
 * Holds a titled section of items together with a count that is stored as passed, not derived from
 * the list.
 */
package com.syledor.tapatalkpro.directory.search;

import java.util.ArrayList;

public final class ListSection<T> {

    private String title;
    private int count;
    private ArrayList<T> items;

    public ListSection() {

    }

    public ListSection(int pCount, String pTitle, ArrayList<T> item1s) {
        count = pCount;
        title = pTitle;
        items = item1s;
    }

    public final ArrayList<T> getItems() {
        // The list is created lazily, so callers never get null, and the live list is returned, so
        // changes made through it persist.
        if (items == null) {
            items = new ArrayList<T>();
        }
        return items;
    }

    public final int getCount() {
        return count;
    }

    public final String getTitle() {
        return title;
    }

}
