/*
 * Callbacks marking the start and end of a conversation load.
 */
package com.syledor.tapatalkpro.forum.conversation;

public interface ConversationLoadCallback {
    void onLoadStart();

    void onLoadEnd();
}
