package com.syledor.tapatalkpro.action;

import com.syledor.tapatalkpro.bean.ForumStatus;

/**
 * Result of signing in to a forum from a screen that needs it. The login asks for a retry
 * (onRetry, also named onReload) or reports the logged-in status (onLoginSuccess, also named
 * onForumStatus); each default hands on to the other name, so whichever one a listener implements
 * receives the call.
 */
public interface ForumLoginListener {
    default void onRetry() {
        onReload();
    }

    default void onReload() {
    }

    default void onLoginSuccess(ForumStatus forumStatus) {
        onForumStatus(forumStatus);
    }

    default void onForumStatus(ForumStatus forumStatus) {
    }
}
