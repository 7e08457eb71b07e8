/*
 * Filters the user's followed forums against a search key on a background thread and posts the
 * result to SearchResultFragment's handler. For each forum, the subscribed subforums that match
 * are collected into the forum's sub-subforum list. The forum is kept when its own name or any of
 * those subforums matches. The key travels with the list so the handler can drop results for an
 * older search.
 */
package com.syledor.tapatalkpro.directory.search;

import android.os.Message;
import android.util.SparseArray;

import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

final class SearchRunnable implements Runnable {

    private WeakReference<SearchResultFragment> fragmentRef;
    private String key;

    SearchRunnable(SearchResultFragment fragment, String key) {
        fragmentRef = new WeakReference<>(fragment);
        this.key = key;
    }

    /**
     * Rebuilds the forum's sub-subforum list in place from the subscribed subforums whose names
     * contain key, ignoring case, and reports whether any did. The FollowCache copy of a subforum
     * is used when one exists. An empty key matches every named subforum. An exception ends the
     * scan and keeps what was found so far. For example, key "car" with subforums "Classic Cars"
     * and "Bikes" keeps "Classic Cars" and returns true.
     */
    private static boolean matchForumSubforumMatchKey(TapatalkForum tapatalkForum, String key) {
        boolean match = false;
        try {
            // Clearing first stops matches from earlier searches piling up on the same forum
            // object.
            tapatalkForum.getSubSubfora().clear();

            for (Subforum subforum : tapatalkForum.getSubscribeForumsWithOrderbyAsc()) {
                Subforum subforumCache = FollowCache.getInstance().getSubforum(tapatalkForum.getId().intValue(), subforum.getSubforumId());
                if (subforumCache == null) {
                    subforumCache = subforum;
                }

                if (!StringUtil.isEmpty(subforumCache.getName())) {
                    if (StringUtil.isEmpty(key) || subforumCache.getName().toLowerCase().contains(key.toLowerCase())) {
                        match = true;
                        tapatalkForum.addSubForum(subforumCache);
                    }

                }
            }
        } catch (Exception e) {
        }
        return match;
    }

    @Override
    public final void run() {
        if (fragmentRef != null && fragmentRef.get() != null) {

            ArrayList<TapatalkForum> subscribeForums = new FollowManager().getFollowedForums(fragmentRef.get().activity);

            ArrayList<TapatalkForum> arrayList = new ArrayList<>();
            ArrayList<TapatalkForum> allForums = new ArrayList<>();
            allForums.addAll(subscribeForums);

            for (TapatalkForum bookmark : allForums) {
                // The matcher runs before the name check, so every forum's subforum list reflects
                // the current key, including forums dropped below.
                boolean queryMatch = matchForumSubforumMatchKey(bookmark, key);

                // A forum with an empty name is never listed, even for an empty key.
                if (!StringUtil.isEmpty(bookmark.getName())) {
                    if (StringUtil.isEmpty(key) || queryMatch || bookmark.getName().toLowerCase().contains(key.toLowerCase())) {
                        arrayList.add(bookmark);
                    }
                }

            }

            // Nothing is posted if the fragment became detached while filtering.
            if (!fragmentRef.get().isDetached()) {
                SparseArray<Object> data = new SparseArray<>();
                data.append(0, key);
                data.append(1, arrayList);

                Message message = new Message();
                message.obj = data;
                fragmentRef.get().handler.sendMessage(message);
            }

        }
    }

}
