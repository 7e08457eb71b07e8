package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.syledor.tapatalkpro.activity.forum.ForumPageActivity;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

final class ForumJoinFragment$CreateAccountClickListener implements DialogInterface.OnClickListener {
    final ForumJoinFragment owner;
    final EditText usernameField;
    final EditText emailField;
    final EditText passwordField;

    ForumJoinFragment$CreateAccountClickListener(ForumJoinFragment owner, EditText usernameField, EditText emailField, EditText passwordField) {
        this.owner = owner;
        this.usernameField = usernameField;
        this.emailField = emailField;
        this.passwordField = passwordField;
    }

    /**
     * Validation rules: all three fields are required after trimming. The password must be at
     * least 4 characters ("abc" fails, "abcd" passes), then the email and username formats are
     * checked. On error the dialog reopens with the typed values.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StringUtil.hideSoftKeyboard(owner.activity, usernameField);
        String email = emailField.getText().toString().trim();
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        String error = null;
        if (!StringUtil.isEmpty(email) && !StringUtil.isEmpty(username) && !StringUtil.isEmpty(password)) {
            if (password.length() <= 3) {
                error = owner.getResources().getString(R.string.tapatalkid_password_lenght);
            } else if (!StringUtil.isValidEmail(email) || !StringUtil.isValidUsername(username)) {
                error = owner.getResources().getString(R.string.tapatalkid_createaccount_error);
            }
        } else {
            error = owner.getResources().getString(R.string.tapatalkid_usernameorpasswordoremail_empty);
        }
        if (!StringUtil.isEmpty(error)) {
            StringUtil.showToast((Context) owner.activity, error);
            owner.showCreateAccountDialog(username, email, password);
        } else {
            ((ForumPageActivity) owner.activity).showProgress();
            ArrayList params = new ArrayList();
            AccountManager manager = AccountManager.getInstance();
            // The case-insensitive match with the signed-in ID adds its token and a digest of
            // "forumId|accountId|username". For example, forum 12, account 34 and name bob give
            // "12|34|bob". The email, password, username order must be kept.
            if (manager.isLoggedIn() && username.equalsIgnoreCase(manager.getUsername())) {
                params.add(email.getBytes());
                params.add(password.getBytes());
                params.add(username.getBytes());
                params.add(manager.getToken());
                params.add(StringUtil.digest(owner.forumStatus.getForumId() + "|" + manager.getUserId() + "|" + username));
            } else {
                params.add(email.getBytes());
                params.add(password.getBytes());
                params.add(username.getBytes());
            }
            owner.engine.call("register", params);
        }
    }
}
