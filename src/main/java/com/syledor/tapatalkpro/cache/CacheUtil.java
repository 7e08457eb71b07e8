package com.syledor.tapatalkpro.cache;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folders: downloaded images and avatars, the user's cached data, and each
 * forum's cached data (its saved logins among it) under a key built from the forum's URL. Not the
 * key helper util.CacheUtil.
 */
public final class CacheUtil {

    /** Files in the image folders older than this are dropped by clearOld (7 days). */
    static final long MAX_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private CacheUtil() {
    }

    public static File getImageCacheDir(Context context) {
        return new File(context.getCacheDir(), "images");
    }

    public static File getAvatarCacheDir(Context context) {
        return new File(context.getCacheDir(), "avatars");
    }

    public static File getUserDataDir(Context context) {
        return new File(context.getFilesDir(), "userdata");
    }

    /** Deletes image and avatar files older than seven days. */
    public static void clearOld(Context context) {
        long limit = System.currentTimeMillis() - MAX_AGE_MILLIS;
        clearOlderThan(getImageCacheDir(context), limit);
        clearOlderThan(getAvatarCacheDir(context), limit);
    }

    private static void clearOlderThan(File dir, long limit) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                clearOlderThan(f, limit);
            } else if (f.lastModified() < limit) {
                f.delete();
            }
        }
    }

    /** Deletes what was cached for the signed-in user (sign-out). */
    public static void clearUserData(Context context) {
        deleteDir(getUserDataDir(context));
        DiskCache.getInstance(context).clear();
    }

    /** Deletes the folder and everything in it; true when nothing is left. */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) return true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDir(f);
                } else {
                    f.delete();
                }
            }
        }
        return dir.delete();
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

    /** Deletes a cached file or folder; true when nothing is left. */
    public static boolean deleteCache(String path) {
        return path == null || deleteDir(new File(path));
    }

    /** Drops the forum's cached data except its saved logins. */
    public static void clearForumCache(Context context, String key) {
        File[] files = getForumCacheDir(context, key).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.getName().startsWith("login_")) {
                    if (file.isDirectory()) {
                        deleteDir(file);
                    } else {
                        file.delete();
                    }
                }
            }
        }
    }
}
