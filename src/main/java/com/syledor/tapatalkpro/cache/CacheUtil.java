package com.syledor.tapatalkpro.cache;

import android.content.Context;

import java.io.File;

/**
 * Files the app caches per forum under its cache directory: the saved login of a forum account and
 * the forum's other cached data, under keys built from the forum's URL.
 */
public final class CacheUtil {
    private CacheUtil() {
    }

    /** The key of a forum's cached data: its URL without scheme and slashes, then the suffix. */
    public static String getForumCacheKey(String forumUrl, String suffix) {
        String url = forumUrl == null ? "" : forumUrl.replaceFirst("^[a-zA-Z]+://", "");
        return url.replaceAll("[^A-Za-z0-9._-]", "_") + (suffix == null ? "" : suffix);
    }

    public static File getForumCacheDir(Context context, String key) {
        return new File(new File(context.getCacheDir(), "forums"), key);
    }

    /** The file holding the saved login of the user on the forum. */
    public static String getLoginCachePath(Context context, String forumUrl, String userName) {
        File dir = getForumCacheDir(context, getForumCacheKey(forumUrl, ""));
        return new File(dir, "login_" + getForumCacheKey(userName, "")).getAbsolutePath();
    }

    /** Deletes a cached file or directory; true when nothing is left. */
    public static boolean deleteCache(String path) {
        return path == null || deleteDir(new File(path));
    }

    /** Drops the forum's cached data except its saved logins. */
    public static void clearForumCache(Context context, String key) {
        File[] files = getForumCacheDir(context, key).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.getName().startsWith("login_")) {
                    deleteDir(file);
                }
            }
        }
    }

    public static boolean deleteDir(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return file.delete();
    }
}
