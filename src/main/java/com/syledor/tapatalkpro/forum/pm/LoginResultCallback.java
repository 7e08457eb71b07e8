/*
 * Login result listener for LoginDialogListener. Success and failure alike only hide the
 * fragment's progress dialog, reached through the dialog listener's fragment field. The error
 * details and the new forum status are not used.
 */
package com.syledor.tapatalkpro.forum.pm;

import com.syledor.tapatalkpro.action.LoginListener;
import com.syledor.tapatalkpro.bean.ForumStatus;

final class LoginResultCallback implements LoginListener {
    final LoginDialogListener dialogListener;

    LoginResultCallback(LoginDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public final void onLoginFailed(String errorMessage, String status, boolean networkError) {
        this.dialogListener.fragment.hideProgress();
    }

    @Override
    public final void onLoginSuccess(ForumStatus forumStatus) {
        this.dialogListener.fragment.hideProgress();
    }
}
