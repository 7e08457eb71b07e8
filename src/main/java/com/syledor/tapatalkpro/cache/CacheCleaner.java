package com.syledor.tapatalkpro.cache;

/** Drops the in-memory caches of forum data: follows and forum sessions (sign-out). */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    public static void clearAll() {
        FollowCache.clear();
        ForumCache.clearAll();
    }
}
