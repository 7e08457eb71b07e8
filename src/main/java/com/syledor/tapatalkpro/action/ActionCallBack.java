package com.syledor.tapatalkpro.action;

import com.syledor.tapatalkpro.bean.ForumStatus;

/** Result of a forum action: the forum status it produced, or the error message. */
public interface ActionCallBack {

    void doAction(ForumStatus forumStatus);

    void onError(String errorMsg);
}
