package com.syledor.tapatalkpro.chat.plugin;

import java.io.Serializable;

/** The user's state in a forum's chat room: whether they may read and post there. */
public class ChatUserStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean canRead;
    private boolean canPost;

    public boolean isCanRead() {
        return canRead;
    }

    public void setCanRead(boolean canRead) {
        this.canRead = canRead;
    }

    public boolean isCanPost() {
        return canPost;
    }

    public void setCanPost(boolean canPost) {
        this.canPost = canPost;
    }
}
