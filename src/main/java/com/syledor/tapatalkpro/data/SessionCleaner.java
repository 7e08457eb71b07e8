package com.syledor.tapatalkpro.data;

import com.syledor.tapatalkpro.cache.ForumCache;

/** Drops the forum sessions left in memory from an earlier run, so forums sign in afresh. */
public final class SessionCleaner {

    private SessionCleaner() {
    }

    public static void clearAll() {
        ForumCache.clearAll();
    }
}
