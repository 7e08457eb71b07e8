/*
 * Supplies ForumListFragment with the get_forum call and the parsing of its reply for a forum's
 * home tab. The forum id travels in the fragment arguments under "tapatalk_forum_id".
 */
package com.syledor.tapatalkpro.activity.forum.hometab;

import android.os.Bundle;

import com.syledor.tapatalkpro.activity.forum.ForumListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The forum's home tab: its top-level forums (get_forum), which guests may see too. */
public class HomeTabFragment extends ForumListFragment {

    public static HomeTabFragment newInstance(int forumId) {
        HomeTabFragment fragment = new HomeTabFragment();
        Bundle args = new Bundle();
        args.putInt("tapatalk_forum_id", forumId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null id is stored as 0.
     */
    public static HomeTabFragment newInstance(Integer forumId) {
        return newInstance(forumId == null ? 0 : forumId.intValue());
    }

    @Override
    protected String getMethod() {
        return "get_forum";
    }

    @Override
    protected List<Object> getParams() {
        List<Object> params = new ArrayList<>();
        params.add(true);
        params.add("-1");
        return params;
    }

    @Override
    protected List<Object> parse(Object reply) {
        List<Object> items = new ArrayList<>();
        // Any reply that is not an Object[] yields an empty list. Each element is cast to a Map
        // and turned into a subforum of this forum, so a non-null element that is not a Map throws
        // ClassCastException.
        if (reply instanceof Object[]) {
            for (Object o : (Object[]) reply) {
                items.add(toSubforum((Map) o, getForumStatus()));
            }
        }
        return items;
    }
}
