package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.ForumStatus;

/**
 * Signs in to a forum silently with the account stored for it (user name and password), when it
 * has one.
 */
public class ForumSignInAction {

    private final Context context;
    private final ForumStatus forumStatus;

    public ForumSignInAction(Context context, ForumStatus forumStatus) {
        this.context = context;
        this.forumStatus = forumStatus;
    }

    /** Whether a user name and password are stored for the forum. */
    public boolean canSignIn() {
        return forumStatus != null && forumStatus.tapatalkForum != null
                && forumStatus.tapatalkForum.getUserName() != null && forumStatus.tapatalkForum.getUserName().length() > 0
                && forumStatus.tapatalkForum.getPassword() != null && forumStatus.tapatalkForum.getPassword().length() > 0;
    }

    /** Logs in with the stored account; the outcome goes to listener. */
    public void signIn(LoginListener listener) {
        ForumUserLoginAction login = new ForumUserLoginAction(context, forumStatus);
        login.setRegisterEmail(forumStatus.getRegisterEmail());
        login.login(forumStatus.tapatalkForum.getUserName(), forumStatus.tapatalkForum.getPassword(), listener);
    }
}
