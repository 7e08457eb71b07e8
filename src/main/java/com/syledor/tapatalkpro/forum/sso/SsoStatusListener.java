package com.syledor.tapatalkpro.forum.sso;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;

/**
 * Told when a forum's sign-on state changed, when all of them were reset, and when a run of
 * automatic sign-ons (SsoManager) has finished. Listeners override the parts they need.
 */
public interface SsoStatusListener {
    void onForumStatusChanged(TapatalkForum tapatalkForum, ForumStatus forumStatus);

    default void onSsoStatusReset() {
    }

    default void onSsoComplete() {
    }
}
