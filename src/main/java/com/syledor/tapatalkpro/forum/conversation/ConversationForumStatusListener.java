/*
 * Receives the loaded forum status for a conversation screen and records it in the shared
 * ConversationManager. It then passes the status to the hosting activity and either asks for a
 * login or starts loading the conversation. A failed login closes the activity. The activity and
 * fragment are held weakly.
 */
package com.syledor.tapatalkpro.forum.conversation;

import android.app.Activity;

import com.syledor.tapatalkpro.action.ForumStatusCallback;
import com.syledor.tapatalkpro.activity.forum.ForumMenuActivity;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.ui.PrivateMessageSender;

import java.lang.ref.WeakReference;

public final class ConversationForumStatusListener implements ForumStatusCallback {

    private WeakReference<Activity> activityRef;
    private WeakReference<ConversationDetailFragment> conversationRef;

    public ConversationForumStatusListener(final Activity a, final ConversationDetailFragment conversation) {
        this.activityRef = new WeakReference<>(a);
        this.conversationRef = new WeakReference<>(conversation);
    }

    private void checkReferences() {
        if (activityRef == null || activityRef.get() == null
                || conversationRef == null || conversationRef.get() == null) {
            return;
        }
    }

    @Override
    public void onForumStatusLoaded(ForumStatus currStatus) {
        // This is stored before the reference check, so the manager gets the status even when the
        // screen is already gone.
        ConversationManager.getInstance().setForumStatus(currStatus);
        checkReferences();

        final ConversationDetailFragment fragment = conversationRef.get();
        final Activity activity = activityRef.get();
        if (fragment == null || activity == null) {
            return;
        }
        fragment.forumStatus = currStatus;
        if (fragment.forumStatus != null) {
            // Only these two host types are recognised. Under any other activity, no host is told
            // about the status and the fragment keeps its existing imageLoader.
            if (activity instanceof TkConversationActivity) {
                ((TkConversationActivity) activity)
                        .applyForumStatus(fragment.forumStatus);
                fragment.imageLoader = ((TkConversationActivity) activity)
                        .imageLoader;
            } else if (activity instanceof ForumMenuActivity) {
                ((ForumMenuActivity) activity)
                        .applyForumStatus(fragment.forumStatus);
                fragment.imageLoader = ((ForumMenuActivity) activity)
                        .imageLoader;
            }
            // Without a login, the fragment shows its login prompt. With one, it runs the same
            // adapter, first-load and reply-sender setup as
            // ConversationForumLoginListener.onLoginSuccess.
            if (!fragment.forumStatus.isLogin()) {
                ConversationDetailFragment.showLoginRequired(fragment, currStatus);
            } else {
                fragment.setupAdapter();
                fragment.loadPage(fragment.pageCount, true, 1);
                fragment.replyHelper = new PrivateMessageSender(fragment,
                        fragment.forumStatus);
            }
        }
    }

    @Override
    public void onLoginFailed(boolean successful, String message) {
        checkReferences();

        final Activity activity = activityRef.get();
        // Any login failure ends the screen; the flag and the message are not read.
        if (activity != null)
            activity.finish();
    }
}
