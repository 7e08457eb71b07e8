package com.syledor.tapatalkpro.forum.sso;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;

/** Told when a forum's sign-on state changed or all of them were reset. */
public interface SsoStatusListener {
    void onForumStatusChanged(TapatalkForum tapatalkForum, ForumStatus forumStatus);

    void onSsoStatusReset();
}
