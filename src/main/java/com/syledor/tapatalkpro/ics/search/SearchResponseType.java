package com.syledor.tapatalkpro.ics.search;

/** Which parts of a directory search an answer holds. */
public enum SearchResponseType {
    FORUMS, DISCUSSIONS, ALL
}
