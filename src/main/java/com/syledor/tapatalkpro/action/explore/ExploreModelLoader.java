/*
 * Fetches the explore page and group search results from the directory with NetRequestTask, then
 * turns each JSON object in the answer into app beans with the static parse helpers. load and
 * search both start from the common parameters of ApiRequestBuilder, post the request, and pass
 * the parsed result to the caller, or null when the request failed. parseModel sends the answer's
 * four lists to parseDiscussion, parseGroup, parseUser and parseTag, and parseGroup hands every
 * group that is not a chat room to parseForum. An instance holds only the context and the
 * fromAddMore flag, and only search reads that flag.
 */
package com.syledor.tapatalkpro.action.explore;

import android.content.Context;

import com.syledor.tapatalkpro.bean.BlogListItem;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.bean.UserBean;
import com.syledor.tapatalkpro.cache.DiskCache;
import com.syledor.tapatalkpro.chat.ChatRoomListBean;
import com.syledor.tapatalkpro.directory.search.ExploreModel;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the directory's explore page (trending discussions, recommended groups, people,
 * categories) and searches its groups (forums, blogs and chat rooms). The explore model is also
 * written to the disk cache that ExploreFragment shows first. The static parse methods turn the
 * directory's JSON objects into the app's beans.
 */
public class ExploreModelLoader {

    /**
     * The explore request sends only the common parameters; the group search adds keyword, type
     * and page.
     */
    static final String EXPLORE_URL = "https://search.app.example/api/explore";
    static final String GROUP_SEARCH_URL = "https://search.app.example/api/search/groups";
    /** The disk cache key ExploreFragment reads (its exploreCacheKey). */
    static final String EXPLORE_CACHE_KEY = "ExploreFragment_explore_v1";

    private final Context context;
    /**
     * Read only by search, where it narrows an "all" search to forums and blogs.
     */
    private final boolean fromAddMore;

    /**
     * Same as passing fromAddMore false, so searches made through this loader can return chat
     * rooms.
     */
    public ExploreModelLoader(Context context) {
        this(context, false);
    }

    /** fromAddMore: feed settings' add-more screens list forums and blogs only, no chat rooms. */
    public ExploreModelLoader(Context context, boolean fromAddMore) {
        this.context = context;
        this.fromAddMore = fromAddMore;
    }

    /**
     * On success the parsed model is cached under EXPLORE_CACHE_KEY and passed on; on a null or
     * failed response the callback gets null and the cache keeps whatever model it held before.
     */
    public void load(final ExploreModelCallback callback) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        new NetRequestTask(context).request(EXPLORE_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                // Stays null unless the response succeeded, which is how callers tell a failed
                // request apart.
                ExploreModel model = null;
                if (response != null && response.isSuccess()) {
                    model = parseModel(response.getDataMap());
                    // The put is wrapped so that a cache write that throws cannot keep the model
                    // from reaching the callback below.
                    try {
                        DiskCache.getInstance(context).put(EXPLORE_CACHE_KEY, model);
                    } catch (Exception e) {
                        // the page still shows the fresh model
                    }
                }
                // Runs for success and failure alike; with a null callback the model is still
                // cached but goes nowhere else.
                if (callback != null) callback.onExploreLoaded(model);
            }
        });
    }

    /**
     * One page (from 1) of groups matching the keyword; an empty keyword lists every group. type is
     * "all" or one of the add-more types (forums or blogs only). The two int arguments are not
     * used by the directory.
     */
    public void search(final String keyword, int unused1, int unused2, String type, int page,
                       final ForumSearchListener listener) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        // A null keyword is sent as an empty string, so it behaves like the empty keyword.
        params.put("keyword", keyword == null ? "" : keyword);
        // Traced: on an add-more screen with "all" the directory gets "forum,blog", which keeps
        // chat rooms out; otherwise a null type becomes "all" and any other value goes unchanged,
        // so an add-more screen passing "blog" sends "blog".
        params.put("type", fromAddMore && "all".equals(type) ? "forum,blog" : (type == null ? "all" : type));
        params.put("page", page);
        new NetRequestTask(context).request(GROUP_SEARCH_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                // Both lists stay null on a failed response; on success they are at least empty,
                // even when the answer has no items or suggest entry.
                ArrayList<Object> groups = null;
                ArrayList<TapatalkForum> suggested = null;
                if (response != null && response.isSuccess()) {
                    Map<String, Object> data = response.getDataMap();
                    groups = new ArrayList<Object>();
                    for (Map<String, Object> m : maps(data.get("items"))) {
                        Object group = parseGroup(m);
                        if (group != null) groups.add(group);
                    }
                    suggested = new ArrayList<TapatalkForum>();
                    // Suggestions go straight to parseForum, so their kind field is never
                    // consulted.
                    for (Map<String, Object> m : maps(data.get("suggest"))) {
                        suggested.add(parseForum(m));
                    }
                }
                // The keyword is echoed as the caller passed it, null included, not as the
                // normalized value sent to the directory.
                if (listener != null) listener.onSearchResult(groups, suggested, keyword);
            }
        });
    }

    /**
     * A missing or non-list entry gives an empty list, so each of the four setters always gets a
     * list. Trending entries become Topic or BlogListItem objects, and recommended entries become
     * forums or chat rooms.
     */
    static ExploreModel parseModel(Map<String, Object> data) {
        ExploreModel model = new ExploreModel();
        ArrayList<Object> trending = new ArrayList<Object>();
        for (Map<String, Object> m : maps(data.get("trending"))) trending.add(parseDiscussion(m));
        model.setTrendingList(trending);
        ArrayList<Object> recommended = new ArrayList<Object>();
        for (Map<String, Object> m : maps(data.get("recommended"))) {
            Object group = parseGroup(m);
            if (group != null) recommended.add(group);
        }
        model.setRecommendedGroupList(recommended);
        ArrayList<UserBean> people = new ArrayList<UserBean>();
        for (Map<String, Object> m : maps(data.get("people"))) people.add(parseUser(m));
        model.setKolList(people);
        ArrayList<InterestTag> tags = new ArrayList<InterestTag>();
        for (Map<String, Object> m : maps(data.get("categories"))) tags.add(parseTag(m));
        model.setInterestTags(tags);
        return model;
    }

    /** The list entry as a list of JSON objects (non-objects are skipped). */
    public static List<Map<String, Object>> maps(Object list) {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        // Anything but a List, null included, gives an empty result, so callers can loop without
        // checks.
        if (list instanceof List) {
            for (Object o : (List) list) {
                // The cast is unchecked: only the Map type is tested, not the types of its keys or
                // values.
                if (o instanceof Map) result.add((Map<String, Object>) o);
            }
        }
        return result;
    }

    /**
     * A null from ApiResponse.asString becomes "", so the bean setters in this class get an empty
     * string instead of null.
     */
    private static String str(Map<String, Object> m, String key) {
        String s = ApiResponse.asString(m.get(key));
        return s == null ? "" : s;
    }

    /**
     * The value is read as a long with 0 as the default and then narrowed to int, so a value
     * beyond int range wraps, e.g. 4294967297 becomes 1.
     */
    private static int num(Map<String, Object> m, String key) {
        return (int) ApiResponse.toLong(m.get(key), 0);
    }

    /** A forum, blog or chat room by its "kind". */
    public static Object parseGroup(Map<String, Object> m) {
        // Only the exact kind "chatroom" gives a chat room bean; any other kind, or none, goes to
        // parseForum.
        if ("chatroom".equals(m.get("kind"))) {
            ChatRoomListBean bean = new ChatRoomListBean();
            bean.setRoomId(str(m, "room_id"));
            bean.setRoomName(str(m, "name"));
            bean.setDescription(str(m, "description"));
            bean.setRoomLogo(str(m, "logo"));
            // members is the same key parseForum stores as a forum's user count.
            bean.setRoomUsersCount(num(m, "members"));
            return bean;
        }
        return parseForum(m);
    }

    /**
     * Missing numbers become 0 and missing strings become "", so a filled forum bean is returned
     * for any object.
     */
    public static TapatalkForum parseForum(Map<String, Object> m) {
        TapatalkForum forum = new TapatalkForum();
        forum.setId(num(m, "id"));
        forum.setName(str(m, "name"));
        forum.setUrl(str(m, "url"));
        forum.setIconUrl(str(m, "icon"));
        forum.setDescription(str(m, "description"));
        // An explicit site_type wins. Without it, type "blog" gives 3 and anything else gives 1,
        // e.g. {type: "blog"} gives 3 and {site_type: 2, type: "blog"} gives 2.
        forum.setSiteType(m.containsKey("site_type") ? num(m, "site_type") : ("blog".equals(m.get("type")) ? 3 : 1));
        forum.setUnpublished(ApiResponse.toBoolean(m.get("unpublished"), false));
        forum.setDeleted(ApiResponse.toBoolean(m.get("deleted"), false));
        forum.setTotalThreads(num(m, "total_threads"));
        forum.setTapatalkUserCount(num(m, "members"));
        ArrayList<Subforum> subforums = new ArrayList<Subforum>();
        for (Map<String, Object> s : maps(m.get("subforums"))) {
            Subforum subforum = new Subforum();
            // Each subforum refers to its parent by the numeric id as a string, e.g. id 42 gives
            // "42", and a missing id gives "0".
            subforum.setForumId(String.valueOf(forum.getId()));
            subforum.setSubforumId(str(s, "sfid"));
            subforum.setName(str(s, "name"));
            subforums.add(subforum);
        }
        forum.setRecommendSubforums(subforums);
        return forum;
    }

    /** A topic, or a blog entry when its forum is a blog. */
    public static Object parseDiscussion(Map<String, Object> m) {
        // The forum fields are read before the branch, so the blog and topic cases share one
        // TapatalkForum.
        TapatalkForum forum = new TapatalkForum();
        forum.setId(num(m, "fid"));
        forum.setName(str(m, "forum_name"));
        forum.setUrl(str(m, "forum_url"));
        forum.setIconUrl(str(m, "forum_icon"));
        // The entry's own kind decides blog versus topic, and site type 3 matches the value
        // parseForum uses for blogs.
        if ("blog".equals(m.get("kind"))) {
            forum.setSiteType(3);
            BlogListItem item = new BlogListItem();
            item.setBlogId(str(m, "id"));
            item.setBlogTitle(str(m, "title"));
            item.setUserName(str(m, "author"));
            item.setForumName(forum.getName());
            item.setForumLogo(forum.getIconUrl());
            item.setKeyword(str(m, "tag"));
            item.setTapatalkForumId(String.valueOf(forum.getId()));
            item.setTapatalkForum(forum);
            return item;
        }
        // Any entry not of kind "blog" becomes a topic on a site of type 1.
        forum.setSiteType(1);
        Topic topic = new Topic();
        topic.setId(str(m, "id"));
        topic.setTitle(str(m, "title"));
        topic.setShortContent(str(m, "content"));
        topic.setDisplayUsername(str(m, "author"));
        topic.setKeyword(str(m, "tag"));
        topic.setTapatalkForumId(String.valueOf(forum.getId()));
        topic.setTapatalkForumName(forum.getName());
        topic.setForumLogoUrl(forum.getIconUrl());
        topic.setTapatalkForum(forum);
        topic.setReplyCount(num(m, "replies"));
        topic.setViewCount(num(m, "views"));
        // time is kept as a long, without the int narrowing that num applies to the counts above.
        topic.setTimeStamp(ApiResponse.toLong(m.get("time"), 0));
        return topic;
    }

    public static UserBean parseUser(Map<String, Object> m) {
        UserBean user = new UserBean();
        user.setAuid(num(m, "au_id"));
        // display_name is preferred, and an empty or missing one falls back to username, e.g.
        // {display_name: "", username: "u1"} gives "u1".
        String name = str(m, "display_name").length() > 0 ? str(m, "display_name") : str(m, "username");
        user.setTapaUsername(name);
        user.setTapaAvatarUrl(str(m, "avatar"));
        user.setIsFollowing(ApiResponse.toBoolean(m.get("is_following"), false));
        // Every user listed by the directory is marked as an app user shown in the app, whatever
        // the object says.
        user.setIsTapaUser(true);
        user.setShowInTapatalk(true);
        return user;
    }

    public static InterestTag parseTag(Map<String, Object> m) {
        InterestTag tag = new InterestTag(str(m, "tag"));
        tag.setId(str(m, "id"));
        // An empty display falls back to the raw tag, the same fallback parseUser uses for names.
        tag.setTagDisplay(str(m, "display").length() > 0 ? str(m, "display") : str(m, "tag"));
        return tag;
    }
}
