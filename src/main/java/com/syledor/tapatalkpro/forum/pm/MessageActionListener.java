package com.syledor.tapatalkpro.forum.pm;

import com.syledor.tapatalkpro.bean.PrivateMessage;

/**
 * The actions the selection mode of a message list offers on the selected message.
 */
interface MessageActionListener {
    PrivateMessage getMessage(int index);

    void replyToMessage(PrivateMessage msg);

    void forwardMessage(PrivateMessage msg);

    void markPositionUnread(int position);

    void deleteMessage(PrivateMessage msg);

    /** Opens the sender's profile. */
    void openMessage(PrivateMessage msg);

    void refreshList();
}
