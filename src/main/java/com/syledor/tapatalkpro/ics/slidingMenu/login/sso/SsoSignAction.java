package com.syledor.tapatalkpro.ics.slidingMenu.login.sso;

import android.app.Activity;

import com.syledor.tapatalkpro.action.ActionCallBack;
import com.syledor.tapatalkpro.action.ForumUserLoginAction;
import com.syledor.tapatalkpro.bean.ForumStatus;

/**
 * Signs the app account in to an SSO forum by its email: the forum's SSO login with that name,
 * which creates the forum account when it has none. Reports the logged-in status or the error.
 */
public class SsoSignAction {
    private final ForumStatus forumStatus;
    private final Activity activity;

    public SsoSignAction(ForumStatus forumStatus, Activity activity) {
        this.forumStatus = forumStatus;
        this.activity = activity;
    }

    public void signIn(String email, final ActionCallBack callback) {
        ForumUserLoginAction action = new ForumUserLoginAction(activity, forumStatus);
        action.setRegisterEmail(email);
        action.setSsoMode(true);
        action.ssoLogin(email, null, true, true, null, new ActionCallBack() {
            @Override
            public void doAction(ForumStatus status) {
                if (callback != null) {
                    callback.doAction(status);
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        }, new ActionCallBack() {
            @Override
            public void doAction(ForumStatus status) {
            }

            @Override
            public void onError(String errorMsg) {
                if (callback != null) {
                    callback.onError(errorMsg);
                }
            }
        });
    }
}
