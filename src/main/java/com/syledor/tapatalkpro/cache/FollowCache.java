package com.syledor.tapatalkpro.cache;

import android.text.TextUtils;

import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.UserBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's cache of loaded subforums (by forum id) and of the users followed. getSubforumDao()
 * returns this cache, which answers the subforum queries.
 */
public class FollowCache {
    private static final FollowCache INSTANCE = new FollowCache();

    /** forum id -> (subforum id -> subforum) */
    private final LinkedHashMap<String, LinkedHashMap<String, Subforum>> subforums =
            new LinkedHashMap<String, LinkedHashMap<String, Subforum>>();
    private final HashSet<Integer> followedAuids = new HashSet<Integer>();

    private FollowCache() {
    }

    public static FollowCache getInstance() {
        return INSTANCE;
    }

    public static FollowCache getSubforumDao() {
        return INSTANCE;
    }

    private static final PmBoxIdDao PM_BOX_ID_DAO = new PmBoxIdDao();
    private static final PushNotificationDao PUSH_NOTIFICATION_DAO = new PushNotificationDao();

    /** The stored inbox/sent box ids per forum. */
    public static PmBoxIdDao getPmBoxIdDao() {
        return PM_BOX_ID_DAO;
    }

    /** The stored push notifications. */
    public static PushNotificationDao getPushNotificationDao() {
        return PUSH_NOTIFICATION_DAO;
    }

    /** Empties the whole cache (logout). */
    public static void clear() {
        synchronized (INSTANCE) {
            INSTANCE.subforums.clear();
            INSTANCE.followedAuids.clear();
        }
    }

    public synchronized ArrayList<Subforum> getSubforums(String forumId) {
        LinkedHashMap<String, Subforum> map = subforums.get(forumId);
        return map == null ? new ArrayList<Subforum>() : new ArrayList<Subforum>(map.values());
    }

    public synchronized Subforum findSubforum(String forumId, String subforumId) {
        LinkedHashMap<String, Subforum> map = subforums.get(forumId);
        return map == null || subforumId == null ? null : map.get(subforumId);
    }

    public Subforum getSubforum(int forumId, String subforumId) {
        return findSubforum(String.valueOf(forumId), subforumId);
    }

    public Subforum getSubforumById(int forumId, String subforumId) {
        return getSubforum(forumId, subforumId);
    }

    public synchronized void deleteSubforums(String forumId) {
        subforums.remove(forumId);
    }

    public void deleteByForumId(String forumId) {
        deleteSubforums(forumId);
    }

    /** Stores the subforums under their forumId, replacing ones with the same ids. */
    public synchronized void insertOrReplaceInTx(List<Subforum> list) {
        if (list == null) {
            return;
        }
        for (Subforum subforum : list) {
            if (subforum == null || TextUtils.isEmpty(subforum.getSubforumId())) {
                continue;
            }
            LinkedHashMap<String, Subforum> map = subforums.get(subforum.getForumId());
            if (map == null) {
                map = new LinkedHashMap<String, Subforum>();
                subforums.put(subforum.getForumId(), map);
            }
            map.put(subforum.getSubforumId(), subforum);
        }
    }

    public synchronized void setFollowing(int auid, boolean following) {
        if (following) {
            followedAuids.add(auid);
        } else {
            followedAuids.remove(auid);
        }
    }

    /** Whether the app user follows this user (the cache, or the flag the user came with). */
    public synchronized boolean isFollowing(UserBean user) {
        return user != null && (followedAuids.contains(user.getAuid()) || user.isFollowing());
    }

    public boolean isFollowed(UserBean user) {
        return isFollowing(user);
    }
}
