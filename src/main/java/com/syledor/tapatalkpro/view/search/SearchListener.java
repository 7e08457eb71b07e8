package com.syledor.tapatalkpro.view.search;

/** Hears the search box's reset (clear) control. */
public interface SearchListener {
    void onReset();
}
