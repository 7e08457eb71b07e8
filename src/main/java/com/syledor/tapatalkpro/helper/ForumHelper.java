package com.syledor.tapatalkpro.helper;

/**
 * Helper for forum entries. ForumLoader only constructs it after a login; it holds no state and
 * the constructor does nothing.
 */
public class ForumHelper {

    public ForumHelper() {
    }
}
