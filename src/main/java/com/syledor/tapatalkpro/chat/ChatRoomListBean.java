/*
 * A serializable data holder for one chat room, with a getter and setter per field and no logic.
 * ChatFragment builds one with only the id and name set.
 */
package com.syledor.tapatalkpro.chat;

/**
 * One chat room of a forum as the directory lists it.
 */
public class ChatRoomListBean implements java.io.Serializable {
    /**
     * This fixed serial version keeps rooms serialized earlier readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String roomId;
    private String roomName;
    private String roomLogo;
    private String description;
    private String roomType;
    /**
     * The count is a primitive long, so a room whose count was never set reads as 0 rather than
     * null.
     */
    private long roomUsersCount;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomLogo() {
        return roomLogo;
    }

    public void setRoomLogo(String roomLogo) {
        this.roomLogo = roomLogo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public long getRoomUsersCount() {
        return roomUsersCount;
    }

    public void setRoomUsersCount(long roomUsersCount) {
        this.roomUsersCount = roomUsersCount;
    }

}
