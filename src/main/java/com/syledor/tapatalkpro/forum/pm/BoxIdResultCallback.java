/*
 * Receives the inbox and sent-box ids found by a tab loader, stores the matching one on the
 * fragment's message and then fetches that message.
 */
package com.syledor.tapatalkpro.forum.pm;

import com.syledor.tapatalkpro.action.forumpm.PmPagerListener;

final class BoxIdResultCallback implements PmPagerListener {
    final PrivateMessageFragment fragment;

    BoxIdResultCallback(PrivateMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBoxIdsLoaded(String inboxid, String outboxId) {
        // A "mypm" notification forces the sent box even for inbox messages, the same choice
        // initViews makes from the cache.
        if (!"mypm".equals(this.fragment.notificationType) && this.fragment.privateMessage.isInbox()) {
            this.fragment.privateMessage.setBoxId(inboxid);
        } else {
            this.fragment.privateMessage.setBoxId(outboxId);
        }
        this.fragment.fetchMessage();
    }
}
