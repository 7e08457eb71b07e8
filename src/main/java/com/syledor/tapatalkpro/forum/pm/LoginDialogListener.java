/*
 * Positive-button handler of a login dialog. It writes the typed user name and password into the
 * fragment's forum and rejects an empty name; otherwise it starts a login and shows progress.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.syledor.tapatalkpro.action.ForumUserLoginAction;
import com.tapatalk.chalkbucketcomforums.R;

final class LoginDialogListener implements DialogInterface.OnClickListener {
    final PrivateMessageFragment fragment;
    final EditText usernameEdit;
    final EditText passwordEdit;

    LoginDialogListener(PrivateMessageFragment fragment, EditText usernameEdit, EditText passwordEdit) {
        this.fragment = fragment;
        this.usernameEdit = usernameEdit;
        this.passwordEdit = passwordEdit;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.forumStatus.tapatalkForum.setUserName(this.usernameEdit.getText().toString());
        // The password is handed over unencoded together with the forum's md5 flag, and is read
        // back with getPassword for the login call below.
        this.fragment.forumStatus.tapatalkForum.setUnEncodePassword(this.passwordEdit.getText().toString(), this.fragment.forumStatus.isSupportMd5());
        // An empty name shows a toast and blanks both the name and the raw password, so a
        // half-entered login is not kept on the forum.
        if (this.fragment.forumStatus.tapatalkForum.getUserName().length() <= 0) {
            Toast.makeText(this.fragment.activity, this.fragment.activity.getString(R.string.forumnavigateactivity_username_not_be_empty), Toast.LENGTH_LONG).show();
            this.fragment.forumStatus.tapatalkForum.setUserName("");
            this.fragment.forumStatus.tapatalkForum.setRawPassword("");
            return;
        }
        ForumUserLoginAction loginAction = new ForumUserLoginAction(this.fragment.activity, this.fragment.forumStatus);
        loginAction.setRegisterEmail(this.fragment.forumStatus.getRegisterEmail());
        loginAction.login(this.fragment.forumStatus.tapatalkForum.getUserName(), this.fragment.forumStatus.tapatalkForum.getPassword(), new LoginResultCallback
                (this));
        // Progress is shown after the login starts; LoginResultCallback hides it on either
        // outcome.
        this.fragment.showProgress();
    }
}
