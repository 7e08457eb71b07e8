package com.syledor.tapatalkpro.action;

import com.syledor.tapatalkpro.bean.ForumStatus;

/** Called after a login that was made to open a topic, with the logged-in status and the topic id. */
public interface LoginCallback {

    void onOpenTopic(ForumStatus forumStatus, String topicId);
}
