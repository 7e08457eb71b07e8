package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.app.Activity;
import android.content.Intent;

import com.syledor.tapatalkpro.action.ActionCallBack;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.util.StringUtil;

/**
 * Logs a screen's user in to a forum on demand: with the account saved on the forum entry when
 * there is one, else through the forum login screen (ForumLoginActivity).
 * The first callback gets the login's result; the second is told when the login screen was
 * opened instead (doAction), or when there is no forum to log in to (onError).
 */
public class ForumLoginManager {
    private final Activity activity;

    private ForumLoginManager(Activity activity) {
        this.activity = activity;
    }

    public static ForumLoginManager getInstance(Activity activity) {
        return new ForumLoginManager(activity);
    }

    public void login(ForumStatus forumStatus, boolean force, PrefetchAccountInfo accountInfo,
                      ActionCallBack onLogin, ActionCallBack onScreen) {
        if (forumStatus == null || forumStatus.tapatalkForum == null) {
            if (onScreen != null) {
                onScreen.onError("No forum to log in to");
            }
            return;
        }
        if (!force && !StringUtil.isEmpty(forumStatus.tapatalkForum.getUserName())
                && forumStatus.tapatalkForum.hasPassword()) {
            loginWithAccount(forumStatus, accountInfo, onLogin, onScreen);
            return;
        }
        openLoginScreen(forumStatus, accountInfo, false);
        if (onScreen != null) {
            onScreen.doAction(forumStatus);
        }
    }

    /**
     * Logs in with the forum entry's saved name and password (LoginHelper's saved-credentials
     * route), else opens the login screen. A success reaches the screens through the login event
     * LoginHelper posts (EventHelper.notifyLogin); onLogin hears of a failure.
     */
    public void loginWithAccount(final ForumStatus forumStatus, PrefetchAccountInfo accountInfo,
                                 final ActionCallBack onLogin, ActionCallBack onScreen) {
        if (forumStatus == null || forumStatus.tapatalkForum == null || !forumStatus.tapatalkForum.hasPassword()) {
            login(forumStatus, true, accountInfo, onLogin, onScreen);
            return;
        }
        LoginParams params = new LoginParams();
        params.username = forumStatus.tapatalkForum.getUserName();
        params.password = forumStatus.tapatalkForum.getPassword();
        LoginHelper.create2(activity).loginWithParams(forumStatus, params, new LoginCompleteCallback() {
            @Override
            public void onLoginComplete(boolean success, ForumStatus status, String callbackType,
                                        String callBackMessage, boolean isEmailError) {
                if (!success && onLogin != null) {
                    onLogin.onError(callbackType);
                }
            }
        });
    }

    /** Opens the forum login screen. */
    public void showLogin(ForumStatus forumStatus) {
        if (forumStatus != null) {
            openLoginScreen(forumStatus, null, false);
        }
    }

    private void openLoginScreen(ForumStatus forumStatus, PrefetchAccountInfo accountInfo, boolean register) {
        ConversationManager.getInstance().setForumStatus(forumStatus);
        Intent intent = new Intent(activity, ForumLoginActivity.class);
        intent.putExtra("tapatalk_forum_id", forumStatus.getId());
        intent.putExtra("account_info", accountInfo);
        intent.putExtra("should_register", register);
        activity.startActivity(intent);
    }
}
