/*
 * Requests the forum list with a single true parameter and turns the nested answer into one flat
 * ArrayList of Subforum. The list is set as the response's parsed value before the callback sees
 * it. fetchSubforums runs the request, flatten walks the tree depth-first, and text turns raw
 * byte[] or other values into strings.
 */
package com.syledor.tapatalkpro.action.subforum;

import android.content.Context;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.ForumRequestCallback;
import com.syledor.tools.net.forum.TapatalkEngine;
import com.syledor.tools.net.forum.XmlRpcCodec;

import java.util.ArrayList;
import java.util.Map;

/**
 * Loads a forum's subforum tree ("get_forum") and flattens it, parents before children, into
 * Subforum beans of that forum (each with its parent's id and name).
 */
public class ExpandableGroup {

    private final ForumStatus forumStatus;
    private final Context context;

    public ExpandableGroup(ForumStatus forumStatus, Context context) {
        this.forumStatus = forumStatus;
        this.context = context;
    }

    /** The callback's response carries the list as getResponse(true). */
    public void fetchSubforums(final ForumRequestCallback callback) {
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(true);
        new TapatalkEngine(new EngineResponseListener() {
            @Override
            public void onEngineResponse(EngineResponse response) {
                // A failed request is passed on unchanged; only a successful one is checked and
                // parsed.
                if (response.isSuccess()) {
                    if (response.getResponse() instanceof Object[]) {
                        ArrayList<Subforum> list = new ArrayList<Subforum>();
                        // Top-level entries have no enclosing entry, so the recursion starts with
                        // null parent id and name.
                        flatten((Object[]) response.getResponse(), null, null, list);
                        response.setParsedResponse(list);
                    } else {
                        // A successful answer that is not an array is turned into a failure, so
                        // callers only need to check isSuccess.
                        response.setSuccess(false);
                        response.setErrorMessage("The forum sent no subforum list");
                    }
                }
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        }, forumStatus, context).call("get_forum", params);
    }

    /**
     * Items that are not maps are skipped along with their children. For example, [{forum_id 1,
     * child [{forum_id 2}]}, {forum_id 3}] yields 1, then 2 with parent 1, then 3.
     */
    void flatten(Object[] items, String parentId, String parentName, ArrayList<Subforum> out) {
        for (Object item : items) {
            if (!(item instanceof Map)) {
                continue;
            }
            Map<?, ?> map = (Map<?, ?>) item;
            Subforum subforum = new Subforum();
            // Every bean gets the id of the whole forum from forumStatus; the item's own id goes
            // into subforumId.
            subforum.setForumId(forumStatus.getForumId());
            subforum.setSubforumId(text(map.get("forum_id")));
            subforum.setName(text(map.get("forum_name")));
            subforum.setDescription(text(map.get("description")));
            // Inside the tree the enclosing entry's id is used; only top-level entries fall back
            // to their own parent_id.
            subforum.setParentForumId(parentId != null ? parentId : text(map.get("parent_id")));
            subforum.setParentForumName(parentName);
            subforum.setLogoUrl(text(map.get("logo_url")));
            // Only a Boolean true marks the subforum subscribed; a missing or differently typed
            // value means not subscribed.
            subforum.setSubscribe(Boolean.TRUE.equals(map.get("is_subscribed")));
            out.add(subforum);
            if (map.get("child") instanceof Object[]) {
                flatten((Object[]) map.get("child"), subforum.getSubforumId(), subforum.getName(), out);
            }
        }
    }

    static String text(Object o) {
        if (o == null) {
            return null;
        }
        // Strings arrive as byte[] and are decoded with XmlRpcCodec.UTF8. Other values use
        // toString, so a numeric id becomes its decimal text.
        return o instanceof byte[] ? new String((byte[]) o, XmlRpcCodec.UTF8) : o.toString();
    }
}
