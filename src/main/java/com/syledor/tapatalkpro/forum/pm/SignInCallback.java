package com.syledor.tapatalkpro.forum.pm;

import com.syledor.tapatalkpro.action.LoginListener;
import com.syledor.tapatalkpro.bean.ForumStatus;

import java.lang.ref.WeakReference;

/**
 * Outcome of the silent sign-in of PrivateMessageFragment.loginIfNeeded: on success the message
 * is shown with the signed-in status; on failure the login screen is offered.
 */
final class SignInCallback implements LoginListener {

    private final WeakReference<PrivateMessageFragment> fragmentRef;

    SignInCallback(PrivateMessageFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onLoginSuccess(ForumStatus forumStatus) {
        PrivateMessageFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.activity != null) {
            fragment.reloadForum(forumStatus);
        }
    }

    @Override
    public void onLoginFailed(String errorMessage, String status, boolean networkError) {
        PrivateMessageFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.activity != null) {
            fragment.loginForum(fragment.forumStatus);
        }
    }
}
