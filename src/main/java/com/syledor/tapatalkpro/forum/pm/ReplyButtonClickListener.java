package com.syledor.tapatalkpro.forum.pm;

import android.view.View;

final class ReplyButtonClickListener implements View.OnClickListener {
    final PrivateMessageFragment fragment;

    ReplyButtonClickListener(PrivateMessageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the composer in mode 1; followBean may still be null here.
     */
    public final void onClick(View v) {
        this.fragment.forumPmAction.startCompose(1, null, this.fragment.privateMessage, this.fragment.followBean);
    }
}
