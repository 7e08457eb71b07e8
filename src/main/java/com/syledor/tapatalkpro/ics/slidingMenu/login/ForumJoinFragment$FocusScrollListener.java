package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.os.Handler;
import android.view.View;

final class ForumJoinFragment$FocusScrollListener implements View.OnFocusChangeListener {
    final ForumJoinFragment owner;

    ForumJoinFragment$FocusScrollListener(ForumJoinFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // This waits 200 ms before scrolling. The Handler posts to the looper of the thread
            // that handles focus changes.
            new Handler().postDelayed(new ForumJoinFragment$FocusScrollListener$ScrollToTitleRunnable(this), 200L);
        }
    }
}
