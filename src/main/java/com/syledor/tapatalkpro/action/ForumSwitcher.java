package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.action.directory.DirectoryAction;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.TapatalkForum;

/**
 * Keeps the directory's list of followed forums in step with a follow or unfollow made on the
 * device. The callback (may be null) gets the forum's state after an unfollow.
 */
public class ForumSwitcher {

    private final Context context;

    public ForumSwitcher(Context context) {
        this.context = context;
    }

    public void updateFollowState(TapatalkForum forum, boolean follow, final ActionCallBack callback) {
        DirectoryAction action = new DirectoryAction(context);
        if (follow) {
            action.addForum(forum, true, AccountManager.getInstance().getToken(), "", 0, 0);
            return;
        }
        action.removeForum(forum, new DirectoryAction.DirectoryActionListener() {
            @Override
            public void onFinish(boolean success) {
                if (callback == null) {
                    return;
                }
                if (success) {
                    callback.doAction(null);
                } else {
                    callback.onError(null);
                }
            }
        });
    }
}
