/*
 * Static helpers for per-account disk caching of lists, built on the DiskCache singleton. Keys
 * join a cache name with the current account's user id, so each signed-in user gets separate
 * entries. Writes and removals swallow failures, but reads let exceptions reach the caller.
 */
package com.syledor.tapatalkpro.util;

import android.content.Context;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.cache.DiskCache;

import java.util.ArrayList;

public final class CacheUtil {

    /**
     * For cacheName "forums" and user id 42 this gives "forums-42".
     */
    public static String buildCacheKey(Context context, String cacheName) {
        return cacheName + "-" + AccountManager.getInstance().getUserId();
    }

    /**
     * The prefix goes last: "forums", 42 and "p" give "forums-42-p".
     */
    public static String buildCacheKeyWithPrefix(Context context, String prefix, String cacheName) {
        return cacheName + "-" + AccountManager.getInstance().getUserId() + "-" +prefix;
    }

    public static void putCachedList(Context context, String key, ArrayList value) {
        try {
            DiskCache.getInstance(context).put(key, value);
        } catch (Exception e) {
            // A failed write is only printed, so callers cannot tell it from success.
            e.printStackTrace();
        }
    }

    public static ArrayList getCachedList(Context context, String key) {
        // Not wrapped in try, so cache or cast failures reach the caller.
        return (ArrayList) DiskCache.getInstance(context).get(key);
    }

    public static void removeCachedList(Context context, String key) {
        try {
            DiskCache.getInstance(context).remove(key);
        } catch (Exception e) {
        }
    }
}
