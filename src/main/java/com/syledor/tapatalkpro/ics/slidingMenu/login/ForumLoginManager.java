package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.app.Activity;
import android.content.Intent;

import com.syledor.tapatalkpro.action.ActionCallBack;
import com.syledor.tapatalkpro.action.ForumLoginAction2;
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

    /** Logs in with the forum entry's saved name and password, else opens the login screen. */
    public void loginWithAccount(final ForumStatus forumStatus, PrefetchAccountInfo accountInfo,
                                 final ActionCallBack onLogin, ActionCallBack onScreen) {
        if (forumStatus == null || forumStatus.tapatalkForum == null || !forumStatus.tapatalkForum.hasPassword()) {
            login(forumStatus, true, accountInfo, onLogin, onScreen);
            return;
        }
        new ForumLoginAction2(activity, forumStatus).login(forumStatus.tapatalkForum.getUserName(),
                forumStatus.tapatalkForum.getPassword(), false, false, false, new ActionCallBack() {
                    @Override
                    public void doAction(ForumStatus status) {
                        ConversationManager.getInstance().setForumStatus(status);
                        if (onLogin != null) {
                            onLogin.doAction(status);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (onLogin != null) {
                            onLogin.onError(errorMsg);
                        }
                    }
                }, new ActionCallBack() {
                    @Override
                    public void doAction(ForumStatus status) {
                        // The failure's message follows in onError.
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (onLogin != null) {
                            onLogin.onError(errorMsg);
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
