/*
 * Each call sends one request with the common parameters plus the keyword. The handler turns the
 * answer's "tags" list into strings and hands them, with the original query, to the listener, so a
 * caller can tell which of several overlapping queries an answer belongs to.
 */
package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Asks the directory for the interest tags that contain a query. */
public class TagSuggestionAction {

    static final String SUGGEST_URL = "https://search.app.example/api/interest/suggest";

    private final Context context;

    public TagSuggestionAction(Context context) {
        this.context = context;
    }

    public void fetchSuggestions(final String query, final TagSuggestionListener listener) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        // A null query is sent as an empty keyword, but the listener still receives the null that
        // was passed in.
        params.put("keyword", query == null ? "" : query);
        new NetRequestTask(context).request(SUGGEST_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                ArrayList<String> tags = null;
                // tags stays null unless the answer succeeded and its "tags" entry is a list. A
                // successful empty list gives an empty, non-null list, and [3, "go"] becomes "3"
                // and "go" through String.valueOf.
                if (response != null && response.isSuccess() && response.getDataMap().get("tags") instanceof List) {
                    tags = new ArrayList<String>();
                    for (Object tag : (List) response.getDataMap().get("tags")) {
                        tags.add(String.valueOf(tag));
                    }
                }
                if (listener != null) listener.onSuggestionsLoaded(query, tags);
            }
        });
    }
}
