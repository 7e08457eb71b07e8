package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.app.Activity;

import com.syledor.tapatalkpro.action.ActionCallBack;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.ui.base.BaseFragment;

/**
 * Starts the login of a forum screen through LoginHelper. Two callbacks report: the first when
 * the forum account info is loaded (doAction) or is not to be had (onError); the second when the
 * flow opened its login or register screen (doAction) or ended without one (onError).
 */
public class ForumLoginManager {

    private final Activity activity;

    private ForumLoginManager(Activity activity) {
        this.activity = activity;
    }

    /** The manager of this screen. */
    public static ForumLoginManager getInstance(Activity activity) {
        return new ForumLoginManager(activity);
    }

    /** The login picker (login, register, cancel); force goes straight to the login screen. */
    public void login(final ForumStatus forumStatus, boolean force, PrefetchAccountInfo accountInfo,
                      ActionCallBack accountCallback, ActionCallBack resultCallback) {
        LoginHelper.create2(activity).showLoginOptions(forumStatus, force, accountInfo,
                accountInfo(forumStatus, accountCallback), result(forumStatus, resultCallback));
    }

    /** Registration with the app account's details, without the picker. */
    public void loginWithAccount(final ForumStatus forumStatus, PrefetchAccountInfo accountInfo,
                                 ActionCallBack accountCallback, ActionCallBack resultCallback) {
        LoginHelper.create2(activity).loginWithAccount(forumStatus, accountInfo,
                accountInfo(forumStatus, accountCallback), result(forumStatus, resultCallback));
    }

    /** The login picker, with no callbacks. */
    public void showLogin(ForumStatus forumStatus) {
        LoginHelper.create2(activity).login(forumStatus);
    }

    private static AccountInfoCallback2 accountInfo(final ForumStatus forumStatus, final ActionCallBack callback) {
        return new AccountInfoCallback2() {
            @Override
            public void onAccountInfo(PrefetchAccountInfo info) {
                if (callback == null) {
                    return;
                }
                if (info != null) {
                    callback.doAction(forumStatus);
                } else {
                    callback.onError(null);
                }
            }
        };
    }

    private static LoginResultCallback result(final ForumStatus forumStatus, final ActionCallBack callback) {
        return new LoginResultCallback() {
            @Override
            public void onResult(BaseFragment fragment) {
                if (callback == null) {
                    return;
                }
                if (fragment != null) {
                    callback.doAction(forumStatus);
                } else {
                    callback.onError(null);
                }
            }
        };
    }
}
