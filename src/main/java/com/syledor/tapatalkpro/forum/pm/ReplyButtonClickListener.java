package com.syledor.tapatalkpro.forum.pm;

import android.view.View;

import com.syledor.tapatalkpro.action.forumpm.PmActionHandler;

final class ReplyButtonClickListener implements View.OnClickListener {
    final PrivateMessageFragment fragment;

    ReplyButtonClickListener(PrivateMessageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the composer in quote mode; followBean may still be null here.
     */
    public final void onClick(View v) {
        this.fragment.forumPmAction.startCompose(PmActionHandler.COMPOSE_QUOTE, null, this.fragment.privateMessage, this.fragment.followBean);
    }
}
