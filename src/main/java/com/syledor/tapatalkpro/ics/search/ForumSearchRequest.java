package com.syledor.tapatalkpro.ics.search;

import android.content.Context;

import com.syledor.tapatalkpro.action.ForumIdResolver;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.directory.search.SearchResultData;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the directory's forum listing ("keyword", pages of 20 from page 1) for forums, blogs
 * or both. The directory lists forums only, so the discussions of an answer are empty.
 */
public class ForumSearchRequest {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_FORUM = 1;
    public static final int TYPE_BLOG = 2;
    public static final int DEFAULT_SEARCH_TYPE = TYPE_ALL;

    static final String SEARCH_URL = "https://search.app.example/api/forums";
    static final int PER_PAGE = 20;

    private final Context context;

    public ForumSearchRequest(Context context) {
        this.context = context;
    }

    /** exactOnly: keep only forums named the keyword; byTag: the keyword is an interest tag. */
    public void search(final String keyword, int page, final boolean exactOnly, boolean byTag, final int type,
                       final SearchResponseListener listener) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("page", Math.max(1, page));
        params.put("perpage", PER_PAGE);
        if (byTag) {
            params.put("tag", keyword == null ? "" : keyword);
        }
        new NetRequestTask(context).request(SEARCH_URL, params, new NetResponseHandler() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                ArrayList<TapatalkForum> forums = new ArrayList<TapatalkForum>();
                ArrayList<TapatalkForum> exact = new ArrayList<TapatalkForum>();
                if (response != null && response.isSuccess() && response.getDataMap() != null
                        && response.getDataMap().get("forums") instanceof List) {
                    for (Object o : (List<Object>) response.getDataMap().get("forums")) {
                        if (!(o instanceof Map)) {
                            continue;
                        }
                        TapatalkForum forum = ForumIdResolver.toForum((Map<String, Object>) o);
                        boolean blog = forum.getSiteType() == 3;
                        if ((type == TYPE_FORUM && blog) || (type == TYPE_BLOG && !blog)) {
                            continue;
                        }
                        boolean isExact = forum.getName() != null && forum.getName().equalsIgnoreCase(keyword);
                        if (isExact) {
                            exact.add(forum);
                        }
                        if (!exactOnly || isExact) {
                            forums.add(forum);
                        }
                    }
                }
                if (listener != null) {
                    listener.onResponse(forums, exact, new ArrayList<Object>(), SearchResponseType.ALL, keyword);
                }
            }
        });
    }

    public void search(String keyword, int page, boolean exactOnly, boolean byTag, int type,
                       final SearchResultListener listener) {
        search(keyword, page, exactOnly, byTag, type, new SearchResponseListener() {
            @Override
            public void onResponse(ArrayList<TapatalkForum> forums, ArrayList<TapatalkForum> exactForums,
                                   ArrayList<Object> discussions, SearchResponseType responseType, String kw) {
                SearchResultData data = new SearchResultData();
                data.setItems(discussions);
                HashMap<String, TapatalkForum> byName = new HashMap<String, TapatalkForum>();
                for (TapatalkForum forum : forums) {
                    byName.put(forum.getName(), forum);
                }
                data.setForums(byName);
                if (listener != null) {
                    listener.onResult(data, kw);
                }
            }
        });
    }
}
