package com.syledor.tapatalkpro.action.forumpm;

import com.syledor.tapatalkpro.bean.Conversation;

/**
 * Receives one loaded page of a conversation (get_conversation), or the reason it failed.
 */
public interface ForumPmSendListener {
    void onConversationLoaded(Conversation conversation);

    void onMessageFailed(String message);
}
