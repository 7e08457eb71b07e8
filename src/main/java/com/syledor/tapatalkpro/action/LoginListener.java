package com.syledor.tapatalkpro.action;

import com.syledor.tapatalkpro.bean.ForumStatus;

/** Outcome of a forum login (ForumUserLoginAction). */
public interface LoginListener {

    /** The forum accepted the login; the status now holds the user. */
    void onLoginSuccess(ForumStatus forumStatus);

    /**
     * The login failed. errorMessage: the forum's result_text or the engine's error; status: the
     * forum's "status" code of the refusal (null when it gave none); networkError: the forum could
     * not be reached.
     */
    void onLoginFailed(String errorMessage, String status, boolean networkError);
}
