/*
 * saveForumStatus writes a status to the byUrl map and then to a file. getForumStatus checks the
 * map first, falls back to the file, and puts what it reads into the map. getConfig looks up by
 * forum id instead of URL, scanning memory and then every file. clear removes one forum from both
 * places, while clearAll empties only memory. Every method is synchronized on the class.
 */
package com.syledor.tapatalkpro.cache;

import android.content.Context;

import com.syledor.tapatalkpro.bean.ForumConfig;
import com.syledor.tapatalkpro.bean.ForumStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * Keeps the last ForumStatus of each forum, in memory and as a file in the app's cache dir
 * (one file per forum url), so that a forum opens with its config before it is fetched again.
 */
public class ForumCache {
    /**
     * Keys are the exact URL strings, so URLs differing only in case or a trailing slash are
     * separate entries.
     */
    private static final HashMap<String, ForumStatus> byUrl = new HashMap<String, ForumStatus>();

    private static File fileFor(Context context, String url) {
        File dir = new File(context.getCacheDir(), "forumstatus");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names are the hex of url.hashCode(): a hash of 255 gives "ff.ser", and a negative hash
        // such as -1 gives "ffffffff.ser".
        return new File(dir, Integer.toHexString(url.hashCode()) + ".ser");
    }

    public static synchronized void saveForumStatus(Context context, ForumStatus status) {
        if (status == null || status.getUrl() == null) {
            return;
        }
        byUrl.put(status.getUrl(), status);
        // The map is updated before the context check, so a null context still caches the status
        // in memory.
        if (context == null) {
            return;
        }
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileFor(context, status.getUrl())));
            try {
                out.writeObject(status);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            // the memory copy stays
        }
    }

    public static synchronized ForumStatus getForumStatus(Context context, String url) {
        if (url == null) {
            return null;
        }
        ForumStatus status = byUrl.get(url);
        // A memory hit never touches the disk; with a null context, a memory miss returns null.
        if (status != null || context == null) {
            return status;
        }
        File file = fileFor(context, url);
        if (!file.exists()) {
            return null;
        }
        try {
            FileInputStream fileIn = new FileInputStream(file);
            try {
                status = (ForumStatus) new ObjectInputStream(fileIn).readObject();
                // Keeps the loaded status in memory so the next call skips the file.
                byUrl.put(url, status);
                return status;
            } finally {
                fileIn.close();
            }
        } catch (Exception e) {
            // An unreadable file or class mismatch gives null; the file is left where it is.
            return null;
        }
    }

    /** The cached config of the forum with this id, or null. */
    public static synchronized ForumConfig getConfig(Context context, Integer forumId) {
        if (forumId == null) {
            return null;
        }
        // Memory is searched first, in HashMap order, so if two entries share an id either one may
        // be returned.
        for (ForumStatus status : byUrl.values()) {
            if (forumId.equals(status.getId())) {
                return status.getForumConfig();
            }
        }
        if (context != null) {
            // Falls back to reading every file in the folder. Only the matching status is kept in
            // memory, and files that fail to read are skipped.
            File dir = new File(context.getCacheDir(), "forumstatus");
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    try {
                        FileInputStream fileIn = new FileInputStream(file);
                        try {
                            ForumStatus status = (ForumStatus) new ObjectInputStream(fileIn).readObject();
                            if (forumId.equals(status.getId())) {
                                byUrl.put(status.getUrl(), status);
                                return status.getForumConfig();
                            }
                        } finally {
                            fileIn.close();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return null;
    }

    public static synchronized void clear(Context context, String url) {
        if (url == null) {
            return;
        }
        byUrl.remove(url);
        if (context != null) {
            fileFor(context, url).delete();
        }
    }

    /** Forgets every forum session kept in memory (sign-out). */
    public static synchronized void clearAll() {
        // The files stay on disk, so getForumStatus with a context reloads a forum after this
        // call.
        byUrl.clear();
    }
}
