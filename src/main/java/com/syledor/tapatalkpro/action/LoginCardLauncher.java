/*
 * The constructor does all the work: it checks the activity and the login, builds a two-button
 * dialog titled with the forum's name and shows it at once, with a negative button that only
 * closes it. No other method follows, so the dialog field is the only state, and it stays null
 * whenever a check fails.
 */
package com.syledor.tapatalkpro.action;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

import de.greenrobot.event.EventBus;

/**
 * After a login on a forum the user does not follow, offers to follow it. Agreeing posts
 * "login_card_follow_forum", which the forum home screen answers by following the forum.
 */
public class LoginCardLauncher {
    AlertDialog dialog;

    public LoginCardLauncher(Activity activity, ForumStatus forumStatus) {
        // A finishing activity cannot host a dialog, and a logged-out status or an already
        // followed forum gives no reason to offer one.
        if (activity == null || activity.isFinishing() || forumStatus == null || forumStatus.tapatalkForum == null
                || !forumStatus.isLogin()
                || StringUtil.isForumFollowed(activity, forumStatus.tapatalkForum.getId().intValue())) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(forumStatus.tapatalkForum.getName())
                .setPositiveButton(R.string.compose_follow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        EventBus.getDefault().post(new BusEvent("login_card_follow_forum"));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        try {
            // Any exception from show() is swallowed, so a failed display offers nothing and
            // leaves the caller's flow unaffected.
            dialog.show();
        } catch (Exception ignored) {
        }
    }
}
