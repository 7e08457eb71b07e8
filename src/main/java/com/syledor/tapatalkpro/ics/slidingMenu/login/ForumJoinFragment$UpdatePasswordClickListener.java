package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.syledor.tapatalkpro.activity.forum.ForumPageActivity;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.util.StringUtil;

import java.util.ArrayList;

final class ForumJoinFragment$UpdatePasswordClickListener implements DialogInterface.OnClickListener {
    final ForumJoinFragment owner;
    final EditText usernameField;

    ForumJoinFragment$UpdatePasswordClickListener(ForumJoinFragment owner, EditText usernameField) {
        this.owner = owner;
        this.usernameField = usernameField;
    }

    @Override
    public final void onClick(DialogInterface i, int button) {
        // usernameField holds the new password here. With empty input nothing is sent and the
        // dialog is not reopened. The parameter order is password, token, digest.
        if (StringUtil.hasInput(usernameField)) {
            AppCompatActivity appCompatActivity = owner.activity;
            AccountManager manager = AccountManager.getInstance();
            String newPass = usernameField.getText().toString().trim();
            ArrayList params = new ArrayList();
            params.add(newPass.getBytes());
            params.add(manager.getToken());
            params.add(StringUtil.digest(owner.forumStatus.getForumId() + "|" + manager.getUserId() + "|" + manager.getUsername()));
            owner.engine.call("update_password", params);
            ((ForumPageActivity) owner.activity).showProgress();
        }
    }
}
