package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.syledor.tapatalkpro.activity.forum.ForumPageActivity;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.util.StringUtil;

import java.util.ArrayList;

final class ForumJoinFragment$ForgetPasswordClickListener implements DialogInterface.OnClickListener {
    final ForumJoinFragment owner;
    final EditText usernameField;

    ForumJoinFragment$ForgetPasswordClickListener(ForumJoinFragment owner, EditText usernameField) {
        this.owner = owner;
        this.usernameField = usernameField;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Empty input reopens the dialog. Otherwise it sends the username, the token, and a digest
        // built from the signed-in account name rather than the typed name. onEngineResponse hides
        // the progress.
        if (!StringUtil.hasInput(usernameField)) {
            owner.showResetPasswordDialog();
        } else {
            String username = usernameField.getText().toString().trim();
            StringUtil.hideSoftKeyboard(owner.activity, usernameField);
            AppCompatActivity activity = owner.activity;
            AccountManager manager = AccountManager.getInstance();
            ArrayList params = new ArrayList();
            params.add(username.getBytes());
            params.add(manager.getToken());
            params.add(StringUtil.digest(owner.forumStatus.getForumId() + "|" + manager.getUserId() + "|" + manager.getUsername()));
            owner.engine.call("forget_password", params);
            ((ForumPageActivity) owner.activity).showProgress();
        }
    }
}
