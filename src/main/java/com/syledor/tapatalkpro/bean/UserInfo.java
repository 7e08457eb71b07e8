/*
 * UserInfo holds the name, id, avatar URL and auid of one user in plain fields. The two
 * initUserInfo methods fill several fields in one call.
 */
package com.syledor.tapatalkpro.bean;

/**
 * The user a profile screen is opened for.
 */
public class UserInfo implements java.io.Serializable {
    /**
     * Fixed at 1L; changing it breaks reading back previously serialized instances.
     */
    private static final long serialVersionUID = 1L;

    private String username;
    private String userid;
    private String userAvatarUrl;
    /**
     * 0 until set through setAuid or the four-argument initUserInfo.
     */
    private int auid;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public int getAuid() {
        return auid;
    }

    public void setAuid(int auid) {
        this.auid = auid;
    }

    /**
     * Leaves auid unchanged, so reusing an instance keeps the auid of the earlier user.
     */
    public void initUserInfo(String username, String userid, String avatarUrl) {
        this.username = username;
        this.userid = userid;
        this.userAvatarUrl = avatarUrl;
    }

    /**
     * Sets the three shared fields through the shorter overload first, then auid.
     */
    public void initUserInfo(String username, String userid, String avatarUrl, int auid) {
        initUserInfo(username, userid, avatarUrl);
        this.auid = auid;
    }

}
