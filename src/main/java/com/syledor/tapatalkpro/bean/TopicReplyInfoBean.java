/*
 * TopicReplyInfoBean stores one reply's post id, author identity, icons, forum labels and short
 * text as plain fields set and read through getters and setters. It is Serializable, and every
 * field here is a String, int or boolean.
 */
package com.syledor.tapatalkpro.bean;

/**
 * One reply shown under a topic card.
 */
public class TopicReplyInfoBean implements java.io.Serializable {
    /**
     * Fixed at 1L; changing it makes previously serialized replies unreadable with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String postId;
    private String userId;
    private String userName;
    private String displayName;
    private String userIconUrl;
    /**
     * Held apart from userIconUrl; nothing here picks one over the other, so a caller must decide
     * which icon to show.
     */
    private String dispalyIcon;
    private String forumDisplayName;
    private String forumDisplayIcon;
    private String shortContent;
    /**
     * 0 until setAuId is called.
     */
    private int auId;
    /**
     * Both follow flags default to false and only change through their setters.
     */
    private boolean userCanFollow;
    private boolean userFollowed;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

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

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public String getDispalyIcon() {
        return dispalyIcon;
    }

    public void setDispalyIcon(String dispalyIcon) {
        this.dispalyIcon = dispalyIcon;
    }

    public String getForumDisplayName() {
        return forumDisplayName;
    }

    public void setForumDisplayName(String forumDisplayName) {
        this.forumDisplayName = forumDisplayName;
    }

    public String getForumDisplayIcon() {
        return forumDisplayIcon;
    }

    public void setForumDisplayIcon(String forumDisplayIcon) {
        this.forumDisplayIcon = forumDisplayIcon;
    }

    public String getShortContent() {
        return shortContent;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    /**
     * Returns 0 for a reply whose auId was never set.
     */
    public int getAuId() {
        return auId;
    }

    public void setAuId(int auId) {
        this.auId = auId;
    }

    public boolean isUserCanFollow() {
        return userCanFollow;
    }

    public void setUserCanFollow(boolean userCanFollow) {
        this.userCanFollow = userCanFollow;
    }

    public boolean isUserFollowed() {
        return userFollowed;
    }

    public void setUserFollowed(boolean userFollowed) {
        this.userFollowed = userFollowed;
    }

}
