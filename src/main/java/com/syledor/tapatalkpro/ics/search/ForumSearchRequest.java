/*
 * Queries a remote search service for forums and discussions and reports one page of results
 * through either of two listener styles. Both search overloads go through request(), which adds
 * the keyword, page, tag flag and type to the common API parameters and parses the answer into
 * three lists. A private Result callback then reshapes those lists for the caller's listener. A
 * failed request yields null lists, and each overload passes that failure on as nulls.
 */
package com.syledor.tapatalkpro.ics.search;

import android.content.Context;

import com.syledor.tapatalkpro.action.explore.ExploreModelLoader;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.directory.search.SearchResultData;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Searches the directory for forums and discussions (topics and blog entries) by keyword, one
 * page (from 1) at a time. A tag search matches discussions by their interest tag only.
 */
public class ForumSearchRequest {

    /**
     * Every request of this class is sent to this endpoint.
     */
    static final String SEARCH_URL = "https://search.app.example/api/search/discussions";

    /**
     * request() sends these as "all", "forum" or "blog"; any other value is sent as "all".
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FORUM = 1;
    public static final int TYPE_BLOG = 2;
    public static final int DEFAULT_SEARCH_TYPE = TYPE_ALL;

    private final Context context;

    public ForumSearchRequest(Context context) {
        this.context = context;
    }

    /** exactOnly keeps only the forums named the keyword; isTag matches discussions by their tag. */
    public void search(final String keyword, int page, final boolean exactOnly, boolean isTag, int type,
                       final SearchResponseListener listener) {
        request(keyword, page, isTag, type, new Result() {
            @Override
            public void done(ArrayList<TapatalkForum> forums, ArrayList<TapatalkForum> exact, ArrayList<Object> discussions) {
                // Only a successful answer has non-null lists, so a failure passes its nulls
                // through unchanged. The exact list itself is still reported next to the copy.
                if (exactOnly && forums != null) forums = new ArrayList<TapatalkForum>(exact);
                // The type is always ALL, because every answer carries forums, exact matches and
                // discussions together.
                if (listener != null) listener.onResponse(forums, exact, discussions, SearchResponseType.ALL, keyword);
            }
        });
    }

    /** The same search, answered as SearchResultData: the discussions, and all forums by name. */
    public void search(final String keyword, int page, boolean exactOnly, boolean isTag, int type,
                       final SearchResultListener listener) {
        request(keyword, page, isTag, type, new Result() {
            @Override
            public void done(ArrayList<TapatalkForum> forums, ArrayList<TapatalkForum> exact, ArrayList<Object> discussions) {
                // data stays null when the request failed, which is how the listener learns of the
                // failure.
                SearchResultData data = null;
                if (discussions != null) {
                    data = new SearchResultData();
                    data.setItems(discussions);
                    HashMap<String, TapatalkForum> byName = new HashMap<String, TapatalkForum>();
                    // Exact matches go in first, so a forum of the same name in forums replaces
                    // them. For example, if "Cars" is in both lists, the entry from forums is
                    // kept.
                    for (TapatalkForum f : exact) byName.put(f.getName(), f);
                    for (TapatalkForum f : forums) byName.put(f.getName(), f);
                    data.setForums(byName);
                }
                if (listener != null) listener.onResult(data, keyword);
            }
        });
    }

    /**
     * Receives null for all three lists on failure, and three non-null lists (possibly empty) on
     * success.
     */
    private interface Result {
        void done(ArrayList<TapatalkForum> forums, ArrayList<TapatalkForum> exact, ArrayList<Object> discussions);
    }

    private void request(String keyword, int page, boolean isTag, int type, final Result result) {
        // Starts from the common API parameters; the search fields below are added on top and
        // overwrite any key with the same name.
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        // A null keyword is sent as an empty string.
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("page", page);
        params.put("tag", isTag ? 1 : 0);
        // For example, TYPE_BLOG is sent as "blog".
        params.put("type", type == TYPE_FORUM ? "forum" : type == TYPE_BLOG ? "blog" : "all");
        new NetRequestTask(context).request(SEARCH_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object answer) {
                ApiResponse response = (ApiResponse) answer;
                // A null or unsuccessful answer is reported as three null lists.
                if (response == null || !response.isSuccess()) {
                    result.done(null, null, null);
                    return;
                }
                Map<String, Object> data = response.getDataMap();
                ArrayList<TapatalkForum> forums = new ArrayList<TapatalkForum>();
                // Each of the three lists is parsed entry by entry through ExploreModelLoader, in
                // the same way for forums, exact matches and discussions.
                for (Map<String, Object> m : ExploreModelLoader.maps(data.get("forums"))) {
                    forums.add(ExploreModelLoader.parseForum(m));
                }
                ArrayList<TapatalkForum> exact = new ArrayList<TapatalkForum>();
                for (Map<String, Object> m : ExploreModelLoader.maps(data.get("exact"))) {
                    exact.add(ExploreModelLoader.parseForum(m));
                }
                ArrayList<Object> discussions = new ArrayList<Object>();
                for (Map<String, Object> m : ExploreModelLoader.maps(data.get("discussions"))) {
                    discussions.add(ExploreModelLoader.parseDiscussion(m));
                }
                result.done(forums, exact, discussions);
            }
        });
    }
}
