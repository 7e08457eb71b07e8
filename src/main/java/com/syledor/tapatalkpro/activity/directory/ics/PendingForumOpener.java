/*
 * A forum list callback that opens only the first forum of the loaded list through the activity;
 * an empty list opens nothing.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import com.syledor.tapatalkpro.action.ForumListCallback;
import com.syledor.tapatalkpro.bean.TapatalkForum;

import java.util.ArrayList;

final class PendingForumOpener implements ForumListCallback {
    final AccountEntryActivity activity;

    PendingForumOpener(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onForumsLoaded(ArrayList<TapatalkForum> forums) {
        if (forums.size() != 0) {
            forums.get(0).openTapatalkForum(this.activity);
        }
    }
}
