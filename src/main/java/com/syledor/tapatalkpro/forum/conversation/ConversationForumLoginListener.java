/*
 * Continues opening a conversation after a forum login prompt. A retry repeats the login with the
 * forum status given at construction. A successful login sets up the list adapter, loads the first
 * batch and creates the private-message reply sender. Only weak references to the activity and
 * fragment are held.
 */
package com.syledor.tapatalkpro.forum.conversation;

import android.app.Activity;

import com.syledor.tapatalkpro.action.ForumLoginListener;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.ui.PrivateMessageSender;

import java.lang.ref.WeakReference;

public final class ConversationForumLoginListener implements ForumLoginListener {

    private WeakReference<Activity> activityRef;
    private WeakReference<ConversationDetailFragment> conversationRef;
    private ForumStatus forumStatus;

    public ConversationForumLoginListener(final Activity a,
                                          final ConversationDetailFragment conversation, final ForumStatus forumStatus) {
        this.activityRef = new WeakReference<>(a);
        this.conversationRef = new WeakReference<>(conversation);
        this.forumStatus = forumStatus;
    }

    private void checkReferences() {
        if (activityRef == null || activityRef.get() == null
                || conversationRef == null || conversationRef.get() == null) {
            return;
        }
    }

    @Override
    public void onRetry() {
        checkReferences();

        final ConversationDetailFragment fragment = conversationRef.get();
        // The retry uses the status captured in the constructor, not any status received later.
        ConversationDetailFragment.loginToForum(fragment, forumStatus);
    }

    @Override
    public void onLoginSuccess(ForumStatus forumStatus) {
        checkReferences();

        final ConversationDetailFragment fragment = conversationRef.get();
        fragment.setupAdapter();
        fragment.loadPage(fragment.pageCount, true, 1);
        // The sender is built from the fragment's own forumStatus; the status passed to this
        // callback is not read.
        fragment.replyHelper = new PrivateMessageSender(fragment,
                fragment.forumStatus);
    }
}
