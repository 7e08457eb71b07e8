package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.content.Context;
import android.view.View;

import com.syledor.tapatalkpro.activity.forum.ForumPageActivity;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

final class ForumJoinFragment$LoginClickListener implements View.OnClickListener {
    final ForumJoinFragment owner;

    ForumJoinFragment$LoginClickListener(ForumJoinFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The login flag is set before validation, so it is recorded even when the fields are
        // empty.
        PreferenceUtil.setForumLoginFlag(owner.activity, true, owner.forumStatus.getForumId());
        String username = owner.usernameEdit.getText().toString().trim();
        String password = owner.passwordEdit.getText().toString().trim();
        String loginError = null;
        // Both values are trimmed, so whitespace-only input is treated as empty. The credentials
        // are stored on forumStatus and the cache is cleared before the request.
        // LoginResultListener hides the progress on failure.
        if (!StringUtil.isEmpty(username) && !StringUtil.isEmpty(password)) {
            owner.forumStatus.tapatalkForum.setUserName(username);
            owner.forumStatus.tapatalkForum.setUnEncodePassword(password, owner.forumStatus.isSupportMd5());
            owner.forumStatus.clearForumCache(owner.activity);
            ((ForumPageActivity) owner.activity).showProgress();
            StringUtil.hideSoftKeyboard(owner.activity, owner.loginButton);
            LoginParams loginParams = new LoginParams();
            loginParams.username = username;
            loginParams.silentLogin = false;
            loginParams.needForceRead = owner.needForceRead;
            loginParams.fromLoginPage = true;
            LoginHelper.create2(owner.activity).login(owner.forumStatus, loginParams, new ForumJoinFragment$LoginResultListener(owner));
        } else {
            loginError = owner.activity.getResources().getString(R.string.register_sgin_empty);
            StringUtil.showToast((Context) owner.activity, loginError);
        }
    }
}
