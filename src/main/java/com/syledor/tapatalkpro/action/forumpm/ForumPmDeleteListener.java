package com.syledor.tapatalkpro.action.forumpm;

/**
 * Receives the outcome of deleting (leaving) a conversation (delete_conversation).
 */
public interface ForumPmDeleteListener {
    void onDeleted(boolean successful, String message);

    void onError(String error);
}
