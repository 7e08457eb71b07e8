/*
 * Holds one conversation member's id, name, two avatar fields and forum role as plain serializable
 * properties, with getters and setters only.
 */
package com.syledor.tapatalkpro.bean;

/**
 * One member of a conversation.
 */
public class Participant implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;
    private String userName;
    private String icon_url;
    private String icon;
    /** The forum's user_type: "admin", "mod" or "normal". */
    private String user_type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


    /**
     * Returned as stored: nothing here checks it against the three values named above, so callers
     * may get any string or null.
     */
    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
