/*
 * Requests carry the common parameters from ApiRequestBuilder and go through NetRequestTask, and a
 * failed answer reaches the DirectoryResultListener as null. The parsers then read that same
 * answer: parseResponse gives a flat list of app users, while buildUserMap adds one entry for each
 * forum account of each user. Both accept the null of a failed request and return an empty
 * collection for it.
 */
package com.syledor.tapatalkpro.action.directory;

import android.content.Context;

import com.syledor.tapatalkpro.action.explore.ExploreModelLoader;
import com.syledor.tapatalkpro.bean.UserBean;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Searches the directory's users by name; answers come with their followed forums. */
public class DirectorySearchTask {

    static final String USER_SEARCH_URL = "https://search.app.example/api/users/search";
    static final String FOLLOWING_URL = "https://search.app.example/api/user/following";

    private final Context context;

    public DirectorySearchTask(Context context) {
        this.context = context;
    }

    /** Page 0 and 1 both ask for the first page. */
    public void search(final String keyword, int page, final DirectoryResultListener listener) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("keyword", keyword == null ? "" : keyword);
        // Math.max clamps anything below 1, so page 0 or -3 is sent as 1, while 2 stays 2.
        params.put("page", Math.max(1, page));
        new NetRequestTask(context).request(USER_SEARCH_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                // The keyword goes back unchanged, null included, so a listener can ignore answers
                // that belong to an older query.
                if (listener != null) listener.onResult(response != null && response.isSuccess() ? response : null, keyword);
            }
        });
    }

    /** The users the signed-in account follows; the answer reads like a search's. */
    public void loadFollowing(final DirectoryResultListener listener) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        new NetRequestTask(context).request(FOLLOWING_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                // This request has no keyword, so the listener gets an empty one.
                if (listener != null) listener.onResult(response != null && response.isSuccess() ? response : null, "");
            }
        });
    }

    /** The app users of the answer, in its order. */
    public static ArrayList<UserBean> parseResponse(ApiResponse response) {
        ArrayList<UserBean> users = new ArrayList<UserBean>();
        if (response == null) return users;
        // Each map under "users" becomes one UserBean, in the order the answer lists them.
        for (Map<String, Object> m : ExploreModelLoader.maps(response.getDataMap().get("users"))) {
            users.add(ExploreModelLoader.parseUser(m));
        }
        return users;
    }

    /**
     * The answer grouped for display: the app users under "Tapatalk", then each forum's users
     * (their accounts on that forum) under the forum's name.
     */
    public LinkedHashMap<String, ArrayList<UserBean>> buildUserMap(ApiResponse response) {
        LinkedHashMap<String, ArrayList<UserBean>> map = new LinkedHashMap<String, ArrayList<UserBean>>();
        if (response == null) return map;
        for (Map<String, Object> m : ExploreModelLoader.maps(response.getDataMap().get("users"))) {
            UserBean user = ExploreModelLoader.parseUser(m);
            // Sections are created on first use. The LinkedHashMap keeps insertion order, so the
            // app users' section comes first whenever there is at least one user, and forum
            // sections follow in the order their names first appear.
            if (map.get("Tapatalk") == null) map.put("Tapatalk", new ArrayList<UserBean>());
            map.get("Tapatalk").add(user);
            for (Map<String, Object> f : ExploreModelLoader.maps(m.get("forums"))) {
                UserBean forumUser = new UserBean();
                forumUser.setAuid(user.getAuid());
                forumUser.setTapaUsername(user.getTapaUsername());
                forumUser.setFid((int) ApiResponse.toLong(f.get("fid"), 0));
                forumUser.setFuid((int) ApiResponse.toLong(f.get("fuid"), 0));
                forumUser.setForumUsername(ApiResponse.asString(f.get("username")));
                forumUser.setForumName(ApiResponse.asString(f.get("forum_name")));
                // Each forum account is a new UserBean that carries the app user's auid and name
                // plus the forum's ids and names, and it is flagged as not shown among the app
                // users.
                forumUser.setShowInTapatalk(false);
                // Accounts are grouped by forum name rather than fid, so two forums with the same
                // name share a section. For example, user A on forum X and user B on forums X and
                // Y give the sections app users [A, B], X [A, B] and Y [B].
                String section = forumUser.getForumName();
                if (map.get(section) == null) map.put(section, new ArrayList<UserBean>());
                map.get(section).add(forumUser);
            }
        }
        return map;
    }
}
