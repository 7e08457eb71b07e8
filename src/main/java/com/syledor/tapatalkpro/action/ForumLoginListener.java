package com.syledor.tapatalkpro.action;

import com.syledor.tapatalkpro.bean.ForumStatus;

/**
 * Result of a login made on behalf of a forum screen. Implementers use two names for each job
 * (onLoginSuccess/onForumStatus, onRetry/onReload); the first of each hands on to the second.
 */
public interface ForumLoginListener {

    default void onLoginSuccess(ForumStatus forumStatus) {
        onForumStatus(forumStatus);
    }

    default void onForumStatus(ForumStatus forumStatus) {
    }

    /** The screen should load again with the status it holds. */
    default void onRetry() {
        onReload();
    }

    default void onReload() {
    }
}
