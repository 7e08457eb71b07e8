package com.syledor.tapatalkpro.action.forumpm;

import java.util.HashMap;

/**
 * Receives the server's answer to a reply in a conversation (reply_conversation), or a failed request.
 */
public interface ForumPmReplyListener {
    void onReplyResult(HashMap result);

    void onReplyError(String error);
}
