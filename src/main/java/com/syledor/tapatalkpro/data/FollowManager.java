/*
 * Keeps the followed forums as one static list shared by every instance, read lazily from a
 * serialized file in the app's files dir and rewritten in full after each change. Every access
 * goes through list(), which also keeps the first usable context; all readers and writers lock on
 * the class, so the static add and the instance methods exclude one another. Lookups by id scan
 * the list in order, while replacement and removal go through TapatalkForum's equals. Many
 * instance methods only forward to getFollowedForums, getFollowedForum or getForum.
 */
package com.syledor.tapatalkpro.data;

import android.content.Context;
import android.text.TextUtils;

import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.bean.TapatalkForum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * The local list of followed forums (with the user's account on each), kept in memory and
 * serialized to the app's files dir ("followed_forums.ser").
 */
public class FollowManager {
    private static final String FILE_NAME = "followed_forums.ser";

    /**
     * Null until the first list() call; after that it is the copy every method works on, even when
     * loading or saving the file failed.
     */
    private static ArrayList<TapatalkForum> forums;
    /**
     * Set once, by the first non-null context; until then save does nothing.
     */
    private static Context appContext;

    public FollowManager() {
    }

    private static synchronized ArrayList<TapatalkForum> list(Context context) {
        // Static callers pass null, so the application instance is the fallback.
        if (context == null && appContext == null) {
            context = TapatalkApp.getInstance();
        }
        if (context != null && appContext == null) {
            // The application context is kept rather than the caller's, so a stored activity is
            // not held by this static field.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        // Loaded only once per process; the file is not read again after that.
        if (forums == null) {
            forums = new ArrayList<TapatalkForum>();
            if (appContext != null) {
                File file = new File(appContext.getFilesDir(), FILE_NAME);
                if (file.exists()) {
                    try {
                        FileInputStream fileIn = new FileInputStream(file);
                        try {
                            Object o = new ObjectInputStream(fileIn).readObject();
                            // Only TapatalkForum entries are kept; anything else in the file is
                            // skipped.
                            if (o instanceof ArrayList) {
                                for (Object f : (ArrayList) o) {
                                    if (f instanceof TapatalkForum) {
                                        forums.add((TapatalkForum) f);
                                    }
                                }
                            }
                        } finally {
                            fileIn.close();
                        }
                    } catch (Exception e) {
                        // An unreadable file gives an empty list rather than a partial one; the
                        // next save overwrites the file.
                        forums.clear();
                    }
                }
            }
        }
        return forums;
    }

    private static synchronized void save() {
        if (appContext == null || forums == null) {
            return;
        }
        try {
            ObjectOutputStream out = new ObjectOutputStream(
                    new FileOutputStream(new File(appContext.getFilesDir(), FILE_NAME)));
            try {
                // The whole list is written each time, replacing the file's content.
                out.writeObject(new ArrayList<TapatalkForum>(forums));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            // the memory list stays
        }
    }

    /** Adds the forum, or replaces the followed copy with the same id. */
    public static synchronized void addFollowedForum(TapatalkForum forum) {
        // A forum without an id is never stored.
        if (forum == null || forum.getId() == null) {
            return;
        }
        // With null, list() uses the kept context or the application instance.
        ArrayList<TapatalkForum> list = list(null);
        // Replacing in place keeps the forum's position, so a refreshed copy keeps its place in
        // the follow order.
        int index = list.indexOf(forum);
        if (index >= 0) {
            list.set(index, forum);
        } else {
            list.add(forum);
        }
        save();
    }

    public void removeFollowedForum(Context context, TapatalkForum forum) {
        synchronized (FollowManager.class) {
            if (forum == null) {
                return;
            }
            // The file is rewritten only when something was actually removed.
            if (list(context).remove(forum)) {
                save();
            }
        }
    }

    public void unfollowForum(Context context, TapatalkForum forum) {
        removeFollowedForum(context, forum);
    }

    public void clearFollows(Context context) {
        synchronized (FollowManager.class) {
            list(context).clear();
            save();
        }
    }

    /** A copy of the followed forums, in the order they were followed. */
    public ArrayList<TapatalkForum> getFollowedForums(Context context) {
        synchronized (FollowManager.class) {
            // A copy, so callers can iterate or change it without the lock and without touching
            // the stored list.
            return new ArrayList<TapatalkForum>(list(context));
        }
    }

    public ArrayList<TapatalkForum> getForums(Context context) {
        return getFollowedForums(context);
    }

    public ArrayList<TapatalkForum> loadForums(Context context) {
        return getFollowedForums(context);
    }

    public ArrayList<TapatalkForum> getFollowList(Context context) {
        return getFollowedForums(context);
    }

    public ArrayList<String> getFollowedForumIds(Context context) {
        synchronized (FollowManager.class) {
            ArrayList<String> ids = new ArrayList<String>();
            for (TapatalkForum forum : list(context)) {
                // Each id becomes its string form, e.g. 42 gives "42".
                ids.add(String.valueOf(forum.getId()));
            }
            return ids;
        }
    }

    public TapatalkForum getFollowedForum(Context context, Integer id) {
        synchronized (FollowManager.class) {
            if (id == null) {
                return null;
            }
            for (TapatalkForum forum : list(context)) {
                // Integer.equals compares values, so a boxed id from any source matches.
                if (id.equals(forum.getId())) {
                    return forum;
                }
            }
            return null;
        }
    }

    public TapatalkForum getForum(Context context, int id) {
        return getFollowedForum(context, id);
    }

    public TapatalkForum getForumById(Context context, Integer id) {
        return getFollowedForum(context, id);
    }

    public TapatalkForum getForum(Context context, String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        try {
            // Blanks around the number are trimmed, " 42 " finds forum 42; text that is not a
            // number returns null instead of throwing.
            return getFollowedForum(context, Integer.valueOf(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public TapatalkForum findFollowedForum(Context context, String id) {
        return getForum(context, id);
    }

    public TapatalkForum getTapatalkForum(Context context, String id) {
        return getForum(context, id);
    }

    public boolean isFollowed(Context context, Integer id) {
        return getFollowedForum(context, id) != null;
    }

    public boolean isFollowing(Context context, Integer id) {
        return isFollowed(context, id);
    }

    /** Followed forums marked favorite. */
    public ArrayList<TapatalkForum> getFavoriteForums(Context context) {
        synchronized (FollowManager.class) {
            ArrayList<TapatalkForum> result = new ArrayList<TapatalkForum>();
            for (TapatalkForum forum : list(context)) {
                // Together with getRecentForums this splits the list: every followed forum lands
                // in exactly one of the two, in follow order.
                if (forum.isFavoriteForum()) {
                    result.add(forum);
                }
            }
            return result;
        }
    }

    /** Followed forums not marked favorite (only visited). */
    public ArrayList<TapatalkForum> getRecentForums(Context context) {
        synchronized (FollowManager.class) {
            ArrayList<TapatalkForum> result = new ArrayList<TapatalkForum>();
            for (TapatalkForum forum : list(context)) {
                if (!forum.isFavoriteForum()) {
                    result.add(forum);
                }
            }
            return result;
        }
    }

    /** The followed forums, as the feed settings list them ("following"). */
    public ArrayList<TapatalkForum> getSubscribedForums(Context context) {
        return getFollowedForums(context);
    }
}
