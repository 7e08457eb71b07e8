package com.syledor.tapatalkpro.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.braunster.chatsdk.dao.BThread;
import com.braunster.chatsdk.dao.core.DaoCore;
import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.util.PreferenceUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The chat rooms the user has joined, kept in the default preferences ("chat_joined_rooms"). A
 * forum's group chat room has the id "forum-" followed by the forum id.
 */
public class ChatRoomManager {

    static final String KEY_JOINED = "chat_joined_rooms";

    private static ChatRoomManager instance;
    private static Set<String> joined;

    public static synchronized ChatRoomManager getInstance() {
        if (instance == null) {
            instance = new ChatRoomManager();
        }
        return instance;
    }

    /** Reads the joined rooms once. */
    public static synchronized void init() {
        if (joined == null) {
            joined = new LinkedHashSet<String>(prefs().getStringSet(KEY_JOINED, new HashSet<String>()));
        }
    }

    private static SharedPreferences prefs() {
        Context context = TapatalkApp.getAppContext();
        return PreferenceUtil.getPreferences(context);
    }

    public static synchronized boolean isJoined(String roomId) {
        init();
        return roomId != null && joined.contains(roomId);
    }

    /** Records that the user joined (true) or left the room. */
    public synchronized void setJoined(String roomId, boolean isJoined) {
        init();
        if (roomId == null) return;
        if (isJoined) joined.add(roomId);
        else joined.remove(roomId);
        prefs().edit().putStringSet(KEY_JOINED, new HashSet<String>(joined)).apply();
    }

    public String getChatRoomId(Integer forumId) {
        return "forum-" + forumId;
    }

    /** Leaves the room locally; with deleteThread the stored thread is marked deleted too. */
    public void removeChatRoom(BThread thread, boolean deleteThread) {
        if (thread == null) return;
        setJoined(thread.getEntityID(), false);
        thread.setInRoom(false);
        if (deleteThread) {
            thread.setDeleted(true);
        }
        DaoCore.updateEntity(thread);
    }
}
