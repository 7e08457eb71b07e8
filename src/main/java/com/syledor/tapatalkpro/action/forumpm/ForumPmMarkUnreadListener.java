package com.syledor.tapatalkpro.action.forumpm;

/**
 * Receives the outcome of marking a conversation unread (mark_conversation_unread).
 */
public interface ForumPmMarkUnreadListener {
    void onMarkedUnread();

    void onMarkUnreadError(String error);
}
