package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.content.Context;

import com.syledor.tapatalkpro.action.LoadUserAction;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.cache.ForumCache;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.util.EventHelper;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.activity.forum.ForumPageActivity;
import com.tapatalk.chalkbucketcomforums.R;

final class ForumJoinFragment$LoginResultListener implements LoginCompleteCallback {
    final ForumJoinFragment owner;

    ForumJoinFragment$LoginResultListener(ForumJoinFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoginComplete(boolean success, ForumStatus result, String mainMessage, String detailedMessage, boolean isSuspended) {
        String error = null;
        if (!success) {
            ((ForumPageActivity) owner.activity).hideProgress();
            if (StringUtil.isEmpty(mainMessage)) {
                error = owner.activity.getString(R.string.forum_login_failed);
            } else {
                error = mainMessage;
            }
            StringUtil.showToast((Context) owner.activity, error);
        } else {
            StringUtil.onForumLoggedIn();
            new LoadUserAction(owner.activity).loadUser(result.getUserId());
            StringUtil.resetState();
            if (owner.activity instanceof ForumLoginActivity) {
                ForumCache.saveForumStatus(owner.activity, owner.forumStatus);
                owner.activity.finish();
            }
            ConversationManager.getInstance().onForumLogin(owner.forumStatus);
            EventHelper.notifyLogin(owner.forumStatus.getId().intValue());
        }
    }
}
