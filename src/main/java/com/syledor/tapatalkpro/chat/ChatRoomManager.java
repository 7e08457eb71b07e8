package com.syledor.tapatalkpro.chat;

import android.content.Context;

import com.braunster.chatsdk.dao.BThread;
import com.braunster.chatsdk.dao.BUser;
import com.braunster.chatsdk.dao.core.DaoCore;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.chat.plugin.ChatMetaRequest;

/**
 * The signed-in user's chat: chat is available to a signed-in app account; the user record and
 * the rooms live in the chat SDK's store (DaoCore). A forum's group room has the id "forum_&lt;fid&gt;".
 */
public class ChatRoomManager {

    private static ChatRoomManager instance;

    private ChatSession session;

    /** The chat session of the signed-in user. */
    public static class ChatSession {
        private final String userId;

        ChatSession(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        /** Ends the session: the user's rooms and records are dropped from the store. */
        public void logout(Context context) {
            DaoCore.clearAll(true);
            getInstance().session = null;
        }
    }

    public static synchronized ChatRoomManager getInstance() {
        if (instance == null) {
            instance = new ChatRoomManager();
        }
        return instance;
    }

    /** Makes sure the manager exists before the static room checks. */
    public static void init() {
        getInstance();
    }

    public static boolean isChatEnabled(Context context) {
        AccountManager.init(context);
        return AccountManager.getInstance().isLoggedIn();
    }

    public static boolean isEnabled(Context context) {
        return isChatEnabled(context);
    }

    /** The session of the signed-in user, or null when nobody is signed in. */
    public ChatSession getChatSession() {
        AccountManager account = AccountManager.getInstance();
        if (!account.isLoggedIn()) return null;
        String userId = String.valueOf(account.getUserId());
        if (session == null || !userId.equals(session.getUserId())) {
            session = new ChatSession(userId);
        }
        return session;
    }

    /** The chat user record of the signed-in user, or null. */
    public BUser getCurrentUser() {
        ChatSession s = getChatSession();
        return s == null ? null : DaoCore.fetchOrCreateEntityWithEntityID(BUser.class, s.getUserId());
    }

    /** Drops the connection to the chat service. */
    public void disconnect() {
        ChatMetaRequest.getInstance().getConnection().disconnect();
    }

    public String getChatRoomId(Integer forumId) {
        return "forum_" + forumId;
    }

    public static boolean isJoined(String roomId) {
        BThread room = DaoCore.fetchEntityWithEntityID(BThread.class, roomId);
        return room != null && Boolean.TRUE.equals(room.getInRoom()) && !Boolean.TRUE.equals(room.getDeleted());
    }

    public boolean isInRoom(String roomId) {
        return isJoined(roomId);
    }

    public static boolean isFollowing(String roomId) {
        return isJoined(roomId);
    }

    /** Leaves the room; with delete the room is marked deleted too. */
    public void removeChatRoom(BThread room, boolean delete) {
        if (room == null) return;
        room.setInRoom(false);
        if (delete) room.setDeleted(true);
        DaoCore.updateEntity(room);
    }
}
