/*
 * Serializable holder of what a forum reports when it is opened: an unread notification count, two
 * flags and a chat room list, each stored and returned unchanged.
 */
package com.syledor.tapatalkpro.bean;

/**
 * What the directory tells when a forum is opened: unread notifications, chat room, invite flag.
 */
public class ForumInitiateData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Reads 0 until set, so 0 cannot tell "no unread" from "never filled".
     */
    private int unreadNotificationCount;
    private boolean rLinkEnabled;
    private boolean ttInvite;
    /**
     * Serialized with this object, so ChatRoomListBean must be Serializable or writeObject throws
     * NotSerializableException.
     */
    private com.syledor.tapatalkpro.chat.ChatRoomListBean chatRoomListBean;

    public int getUnreadNotificationCount() {
        return unreadNotificationCount;
    }

    public void setUnreadNotificationCount(int unreadNotificationCount) {
        this.unreadNotificationCount = unreadNotificationCount;
    }

    public boolean isRLinkEnabled() {
        return rLinkEnabled;
    }

    public void setRLinkEnabled(boolean rLinkEnabled) {
        this.rLinkEnabled = rLinkEnabled;
    }

    public boolean isTtInvite() {
        return ttInvite;
    }

    public void setTtInvite(boolean ttInvite) {
        this.ttInvite = ttInvite;
    }

    public com.syledor.tapatalkpro.chat.ChatRoomListBean getChatRoomListBean() {
        return chatRoomListBean;
    }

    public void setChatRoomListBean(com.syledor.tapatalkpro.chat.ChatRoomListBean chatRoomListBean) {
        this.chatRoomListBean = chatRoomListBean;
    }

}
