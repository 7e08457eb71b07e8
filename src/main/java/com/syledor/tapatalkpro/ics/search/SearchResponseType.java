package com.syledor.tapatalkpro.ics.search;

/** What a search response holds: the request answers forums and discussions in one response. */
public enum SearchResponseType {
    FULL
}
