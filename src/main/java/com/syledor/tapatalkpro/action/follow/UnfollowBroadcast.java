/*
 * Sends the unfollow-user broadcast in two shapes: one names the user by app account id and name,
 * the other by forum id, forum user id and name. Receivers therefore have to check which extras
 * are present.
 */
package com.syledor.tapatalkpro.action.follow;

import android.content.Context;
import android.content.Intent;

import com.syledor.tapatalkpro.bean.ForumStatus;

/**
 * Tells the app's screens that a user was unfollowed (broadcast ACTION).
 */
public final class UnfollowBroadcast {

    public static final String ACTION = "com.tapatalk.chalkbucketcomforums.unfollow_user";

    private UnfollowBroadcast() {
    }

    /** An app account. */
    public static void send(Context context, int auid, String displayName) {
        Intent intent = new Intent(ACTION);
        intent.putExtra("auid", auid);
        intent.putExtra("username", displayName);
        context.sendBroadcast(intent);
    }

    /** A user of a forum. */
    public static void send(Context context, ForumStatus forumStatus, int uid, String userName) {
        Intent intent = new Intent(ACTION);
        // A null forum status sends an empty forum id. Unlike the follow broadcast, the forum user
        // id here is an int extra.
        intent.putExtra("forumid", forumStatus == null ? "" : forumStatus.getForumId());
        intent.putExtra("uid", uid);
        intent.putExtra("username", userName);
        context.sendBroadcast(intent);
    }
}
