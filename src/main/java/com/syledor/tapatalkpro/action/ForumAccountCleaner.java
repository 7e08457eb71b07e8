package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.ForumStatus;

/**
 * Signs the user out of a forum for good: "logout_user" on the forum, the saved account removed
 * from the forum entry, the status left as a guest's. The callback (may be null) runs after.
 */
public final class ForumAccountCleaner {

    private ForumAccountCleaner() {
    }

    public static void clean(Context context, ForumStatus forumStatus, ActionCallBack callback) {
        new ForumUnsignAction(context, forumStatus).run(true, true, true, callback);
    }
}
