/*
 * Turns a loaded conversation into a message for the fragment's helper handler. The message code
 * is the fragment's loadType at the moment of delivery, so the receiving handler can apply the
 * result the way the current kind of load expects. Nothing happens once the activity or fragment
 * is gone.
 */
package com.syledor.tapatalkpro.forum.conversation;

import android.app.Activity;
import android.os.Message;

import com.syledor.tapatalkpro.action.forumpm.ForumPmSendListener;
import com.syledor.tapatalkpro.bean.Conversation;

import java.lang.ref.WeakReference;

final class ConversationSendListener implements ForumPmSendListener {

    private WeakReference<Activity> activityRef;
    private WeakReference<ConversationDetailFragment> conversationRef;

    public ConversationSendListener(Activity a, ConversationDetailFragment conversation) {
        this.activityRef = new WeakReference<>(a);
        this.conversationRef = new WeakReference<>(conversation);
    }

    @Override
    public void onConversationLoaded(Conversation conv) {
        if (activityRef == null || activityRef.get() == null
                || conversationRef == null || conversationRef.get() == null) {
            return;
        }

        final ConversationDetailFragment fragment = conversationRef.get();
        Message msg = new Message();
        // loadType is read now rather than when the load began, so a change in between alters how
        // the result is applied.
        msg.what = fragment.loadType;
        msg.obj = conv;
        fragment.helper.sendMessage(msg);
    }

    @Override
    public void onMessageFailed(String msg) {
    }
}
