package com.syledor.tapatalkpro.action;

import com.syledor.tapatalkpro.bean.ForumStatus;

/**
 * Result of loading a forum's status (config, login). The loaders call onForumStatusLoaded or
 * onForumStatusFailed. Callers implement the same two jobs under other names (onGetForumStatus,
 * onForumStatus; onLoadFailed, onLoginFailed, onLoginError, onFailed); each default hands on to
 * the next name, so whichever one a callback implements receives the result.
 */
public interface ForumStatusCallback {

    default void onForumStatusLoaded(ForumStatus forumStatus) {
        onGetForumStatus(forumStatus);
    }

    default void onGetForumStatus(ForumStatus forumStatus) {
        onForumStatus(forumStatus);
    }

    default void onForumStatus(ForumStatus forumStatus) {
    }

    /** networkError: the forum could not be reached (false: it answered with an error). */
    default void onForumStatusFailed(boolean networkError, String errorMessage) {
        onLoadFailed(networkError, errorMessage);
    }

    default void onLoadFailed(boolean networkError, String errorMessage) {
        onLoginFailed(networkError, errorMessage);
    }

    default void onLoginFailed(boolean networkError, String errorMessage) {
        onLoginError(networkError, errorMessage);
    }

    default void onLoginError(boolean networkError, String errorMessage) {
        onFailed(networkError, errorMessage);
    }

    default void onFailed(boolean networkError, String errorMessage) {
        onLoadFailed(errorMessage);
    }

    default void onLoadFailed(String errorMessage) {
    }
}
