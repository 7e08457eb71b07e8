package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.cache.ForumCache;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;

import de.greenrobot.event.EventBus;

/**
 * Leaves a forum signed out: the status becomes a guest's (not logged in, nothing expired, no
 * session cookies). Optionally the forum is told ("logout_user"), the account saved on the forum
 * entry is forgotten, and the change is announced (bus update_forum_login_status).
 */
public class ForumUnsignAction {

    private final Context context;
    private final ForumStatus forumStatus;

    public ForumUnsignAction(Context context, ForumStatus forumStatus) {
        this.context = context;
        this.forumStatus = forumStatus;
    }

    public void run(boolean logout, boolean clearAccount, boolean notify) {
        run(logout, clearAccount, notify, null);
    }

    /**
     * logout: send "logout_user" first (the callback waits for it); clearAccount: forget the
     * saved name and password; notify: post the login-status change.
     */
    public void run(boolean logout, final boolean clearAccount, final boolean notify, final ActionCallBack callback) {
        if (forumStatus == null) {
            if (callback != null) {
                callback.onError("No forum");
            }
            return;
        }
        if (!logout || !forumStatus.isLogin()) {
            signOut(clearAccount, notify);
            if (callback != null) {
                callback.doAction(forumStatus);
            }
            return;
        }
        new TapatalkEngine(new EngineResponseListener() {
            @Override
            public void onEngineResponse(EngineResponse response) {
                // The local sign-out stands whether or not the forum answered.
                signOut(clearAccount, notify);
                if (callback != null) {
                    if (response.isSuccess()) {
                        callback.doAction(forumStatus);
                    } else {
                        callback.onError(response.getErrorMessage());
                    }
                }
            }
        }, forumStatus, context).call("logout_user", null);
    }

    void signOut(boolean clearAccount, boolean notify) {
        forumStatus.setLogin(false);
        forumStatus.loginExpire = false;
        forumStatus.setUserId(null);
        forumStatus.setCurrentUserName(null);
        forumStatus.setAvatarUrl(null);
        forumStatus.cookies.clear();
        if (clearAccount && forumStatus.tapatalkForum != null) {
            forumStatus.setUser(null);
            forumStatus.tapatalkForum.setUserName(null);
            forumStatus.tapatalkForum.setRawPassword(null);
            forumStatus.tapatalkForum.setUserId(null);
            forumStatus.tapatalkForum.setDisplayName(null);
            forumStatus.tapatalkForum.setUserIconUrl(null);
        }
        ConversationManager.getInstance().updateForumStatus(forumStatus);
        ForumCache.saveForumStatus(context, forumStatus);
        if (notify && forumStatus.tapatalkForum != null) {
            BusEvent event = new BusEvent("com.tapatalk.chalkbucketcomforums|update_forum_login_status");
            event.put("tapatalkforum", forumStatus.tapatalkForum);
            EventBus.getDefault().post(event);
        }
    }
}
