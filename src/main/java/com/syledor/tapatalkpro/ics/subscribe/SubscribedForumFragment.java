/*
 * Loads the subscribed subforums with get_subscribed_forum, which takes no parameters, and turns
 * each entry of the reply's forums array into a subforum item.
 */
package com.syledor.tapatalkpro.ics.subscribe;

import com.syledor.tapatalkpro.activity.forum.ForumListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The subforums the user subscribed to on this forum. */
public class SubscribedForumFragment extends ForumListFragment {

    public static SubscribedForumFragment newInstance() {
        return new SubscribedForumFragment();
    }

    @Override
    protected String getMethod() {
        return "get_subscribed_forum";
    }

    @Override
    protected List<Object> getParams() {
        return new ArrayList<>();
    }

    @Override
    protected List<Object> parse(Object reply) {
        List<Object> items = new ArrayList<>();
        // A reply that is not a map, or that has no forums array, yields an empty list; each entry
        // is cast to a map.
        if (reply instanceof Map && ((Map) reply).get("forums") instanceof Object[]) {
            for (Object o : (Object[]) ((Map) reply).get("forums")) {
                items.add(toSubforum((Map) o, getForumStatus()));
            }
        }
        return items;
    }
}
