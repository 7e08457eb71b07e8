/*
 * Carries one follow-check answer as plain serializable properties: the ids of both sides, a
 * display name, VIP status and three flags, with getters and setters only and no checks.
 */
package com.syledor.tapatalkpro.bean;

/**
 * The directorys answer whether the app user follows one forum user.
 */
public class ProfilesCheckFollowBean implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String uid;
    private String target_au_id;
    private String display_name;
    private String vipStatus;
    private boolean tid;
    /**
     * Defaults to false, so an answer that was never filled reads as not following; its accessor
     * keeps the stored name as isIs_following.
     */
    private boolean is_following;
    private boolean forumProfileEnable;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTarget_au_id() {
        return target_au_id;
    }

    public void setTarget_au_id(String target_au_id) {
        this.target_au_id = target_au_id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public boolean isTid() {
        return tid;
    }

    public void setTid(boolean tid) {
        this.tid = tid;
    }

    public boolean isIs_following() {
        return is_following;
    }

    public void setIs_following(boolean is_following) {
        this.is_following = is_following;
    }

    public boolean isForumProfileEnable() {
        return forumProfileEnable;
    }

    public void setForumProfileEnable(boolean forumProfileEnable) {
        this.forumProfileEnable = forumProfileEnable;
    }

}
