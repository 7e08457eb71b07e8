/*
 * A serializable holder of one push notification, with a getter and setter per field and no logic.
 * The id is a Long, so it can stay null until PushNotificationDao.insert assigns one, while time
 * is a primitive long.
 */
package com.syledor.tapatalkpro.cache;

/**
 * A push notification kept until the user has seen what it points at.
 */
public class PushNotification implements java.io.Serializable {
    /**
     * This fixed serial version keeps notifications serialized earlier readable while the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A null id means not stored yet; insert then gives it the next free id and raises its counter
     * past any id it is handed.
     */
    private Long id;
    private String forumId;
    private String type;
    private String pid;
    private String did;
    private String forum_chat_id;
    private String title;
    private String content;
    /**
     * PushNotificationDao compares this value to currentTimeMillis minus a week, and a value of
     * zero is never treated as outdated.
     */
    private long time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getForumId() {
        return forumId;
    }

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getForum_chat_id() {
        return forum_chat_id;
    }

    public void setForum_chat_id(String forum_chat_id) {
        this.forum_chat_id = forum_chat_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
