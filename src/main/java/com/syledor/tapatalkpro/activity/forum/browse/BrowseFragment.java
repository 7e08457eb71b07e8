/*
 * Loads the forum tree with get_forum and shows it flattened, each forum before its children.
 * After each reply, the subforums are written to the subforum cache and announced with the
 * get_forum event. Nothing is written or announced when the list is empty.
 */
package com.syledor.tapatalkpro.activity.forum.browse;

import com.syledor.tapatalkpro.activity.forum.ForumListFragment;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.util.EventHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Browse: the whole forum tree (get_forum), each forum after its parent. The loaded subforums go
 * to the subforum cache and are announced with the get_forum event.
 */
public class BrowseFragment extends ForumListFragment {

    public static BrowseFragment newInstance() {
        return new BrowseFragment();
    }

    @Override
    protected String getMethod() {
        return "get_forum";
    }

    @Override
    protected List<Object> getParams() {
        List<Object> params = new ArrayList<>();
        // get_forum takes a single argument here, the boolean false.
        params.add(false);
        return params;
    }

    @Override
    protected List<Object> parse(Object reply) {
        List<Object> items = new ArrayList<>();
        // The tree is expected as an array at the top of the reply; any other reply gives an empty
        // list.
        if (reply instanceof Object[]) {
            addAll((Object[]) reply, items);
        }
        return items;
    }

    /**
     * Depth-first and in order: forum A with children B (which has child D) and C is listed as A,
     * B, D, C.
     */
    private void addAll(Object[] forums, List<Object> items) {
        for (Object o : forums) {
            Map m = (Map) o;
            items.add(toSubforum(m, getForumStatus()));
            if (m.get("child") instanceof Object[]) {
                addAll((Object[]) m.get("child"), items);
            }
        }
    }

    @Override
    protected void onListLoaded(List<Object> items) {
        ArrayList<Subforum> subforums = new ArrayList<>();
        for (Object item : items) {
            subforums.add((Subforum) item);
        }
        // Each item is a Subforum because parse adds nothing else. An empty list skips both the
        // cache write and the event.
        if (!subforums.isEmpty()) {
            FollowCache.getSubforumDao().insertOrReplaceInTx(subforums);
            EventHelper.getForum(getForumStatus().tapatalkForum, subforums);
        }
    }
}
