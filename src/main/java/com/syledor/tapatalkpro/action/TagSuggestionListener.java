package com.syledor.tapatalkpro.action;

import java.util.ArrayList;

/** The interest tags suggested for a query (null when the request failed); main thread. */
public interface TagSuggestionListener {
    void onSuggestionsLoaded(String query, ArrayList<String> tags);
}
