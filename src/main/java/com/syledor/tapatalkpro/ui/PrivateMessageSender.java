package com.syledor.tapatalkpro.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Participant;
import com.syledor.tapatalkpro.forum.conversation.ConversationData;
import com.syledor.tapatalkpro.forum.conversation.CreateOrReplyConversationActivity;

/**
 * Starts a private message to the author of a message shown on a forum screen. On a forum with
 * conversations a private message is a new conversation with that user.
 */
public class PrivateMessageSender {
    private final Fragment fragment;
    private final ForumStatus forumStatus;

    public PrivateMessageSender(Fragment fragment, ForumStatus forumStatus) {
        this.fragment = fragment;
        this.forumStatus = forumStatus;
    }

    /** Opens the composer addressed to the message's author; nothing happens without one. */
    public void send(ConversationData data) {
        Activity activity = fragment.getActivity();
        Participant author = data == null ? null : data.getParticipant();
        if (activity == null || forumStatus == null || author == null || author.getUserId() == null) {
            return;
        }
        Intent intent = new Intent(activity, CreateOrReplyConversationActivity.class);
        intent.putExtra("tapatalk_forum_id", forumStatus.getId());
        intent.putExtra("is_newConversation", true);
        intent.putExtra(CreateOrReplyConversationActivity.EXTRA_RECIPIENTS, author.getUserName());
        activity.startActivity(intent);
    }
}
