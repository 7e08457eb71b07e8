package com.syledor.tapatalkpro.manager;

import android.content.Context;

import com.braunster.chatsdk.dao.BThread;
import com.braunster.chatsdk.dao.core.DaoCore;
import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.chat.ChatRoomListBean;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tools.net.NetRequestTask;

import java.util.HashMap;

/**
 * Joins and leaves directory chat rooms: the joined state is recorded on the room's local thread
 * (which ChatRoomManager reads) at once, then the directory is told.
 */
public final class ChatRoomActions {

    static final String JOIN_URL = "https://search.app.example/api/chatroom/join";
    static final String LEAVE_URL = "https://search.app.example/api/chatroom/leave";

    private ChatRoomActions() {
    }

    /** The room's local thread, created from the room when none is stored yet. */
    public static BThread getThread(ChatRoomListBean room) {
        BThread thread = DaoCore.fetchOrCreateEntityWithEntityID(BThread.class, room.getRoomId());
        thread.setName(room.getRoomName());
        thread.setLogo(room.getRoomLogo());
        if (thread.getInRoom() == null) {
            thread.setInRoom(false);
        }
        DaoCore.updateEntity(thread);
        return thread;
    }

    public static void joinRoom(Context context, ChatRoomListBean room) {
        BThread thread = getThread(room);
        thread.setInRoom(true);
        thread.setDeleted(false);
        DaoCore.updateEntity(thread);
        send(context, JOIN_URL, room);
    }

    public static void leaveRoom(ChatRoomListBean room) {
        BThread thread = getThread(room);
        thread.setInRoom(false);
        DaoCore.updateEntity(thread);
        send(TapatalkApp.getAppContext(), LEAVE_URL, room);
    }

    private static void send(Context context, String url, ChatRoomListBean room) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("room_id", room.getRoomId());
        new NetRequestTask(context).request(url, params, null);
    }
}
