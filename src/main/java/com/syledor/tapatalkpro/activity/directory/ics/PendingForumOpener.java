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
    public final void onForumsLoaded(ArrayList<TapatalkForum> arrayList) {
        // Only the first forum in the result is opened. An empty list does nothing.
        if (arrayList.size() != 0) {
            arrayList.get(0).openTapatalkForum(this.activity);
        }
    }
}
