/*
 * UserBean stores a forum user's ids, names, avatars and flags, and derives from them the name to
 * show and the sort order. getTTUserNameOrUserName prefers the app name only when isTapaUser is
 * set and that name is non-empty, and otherwise falls back to getUsernameOrTTUserName, which
 * compareTo also uses for ordering. clone gives a field-by-field copy; because every field is a
 * primitive or a String, setting a field on the copy leaves the original unchanged.
 */
package com.syledor.tapatalkpro.bean;

/**
 * A forum user, with the app (Tapatalk) account linked to it when there is one.
 */
public class UserBean implements java.io.Serializable, Comparable<UserBean>, Cloneable {
    /**
     * Fixed at 1L; changing it breaks reading back users serialized under the old value.
     */
    private static final long serialVersionUID = 1L;

    private int fid;
    private int fuid;
    private int auid;
    private String forumName;
    private String forumUsername;
    private String forumUserDisplayName;
    private String forumAvatarUrl;
    private String tapaUsername;
    private String tapaAvatarUrl;
    private int viewStatus;
    /**
     * Gates getTTUserNameOrUserName: with this false, tapaUsername is only reached as the last
     * fallback.
     */
    private boolean isTapaUser;
    private boolean isFollowing;
    private boolean isVip;
    private boolean forumProfileEnable;
    private boolean showInTapatalk;
    private boolean checked;
    /**
     * Kept apart from the isVip flag above; the two are set independently.
     */
    private int vipStatus;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getFuid() {
        return fuid;
    }

    public void setFuid(int fuid) {
        this.fuid = fuid;
    }

    public int getAuid() {
        return auid;
    }

    public void setAuid(int auid) {
        this.auid = auid;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getForumUsername() {
        return forumUsername;
    }

    public void setForumUsername(String forumUsername) {
        this.forumUsername = forumUsername;
    }

    public String getForumUserDisplayName() {
        return forumUserDisplayName;
    }

    public void setForumUserDisplayName(String forumUserDisplayName) {
        this.forumUserDisplayName = forumUserDisplayName;
    }

    public String getForumAvatarUrl() {
        return forumAvatarUrl;
    }

    public void setForumAvatarUrl(String forumAvatarUrl) {
        this.forumAvatarUrl = forumAvatarUrl;
    }

    public String getTapaUsername() {
        return tapaUsername;
    }

    public void setTapaUsername(String tapaUsername) {
        this.tapaUsername = tapaUsername;
    }

    public String getTapaAvatarUrl() {
        return tapaAvatarUrl;
    }

    public void setTapaAvatarUrl(String tapaAvatarUrl) {
        this.tapaAvatarUrl = tapaAvatarUrl;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    public boolean isTapaUser() {
        return isTapaUser;
    }

    public void setIsTapaUser(boolean isTapaUser) {
        this.isTapaUser = isTapaUser;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public boolean isForumProfileEnable() {
        return forumProfileEnable;
    }

    public void setForumProfileEnable(boolean forumProfileEnable) {
        this.forumProfileEnable = forumProfileEnable;
    }

    public boolean isShowInTapatalk() {
        return showInTapatalk;
    }

    public void setShowInTapatalk(boolean showInTapatalk) {
        this.showInTapatalk = showInTapatalk;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    /** The app user name when the user has one, else the forum user name. */
    public String getTTUserNameOrUserName() {
        // Both conditions are needed. For example, isTapaUser true with tapaUsername "" fails the
        // length test and falls through to the forum names.
        if (isTapaUser && tapaUsername != null && tapaUsername.length() > 0) {
            return tapaUsername;
        }
        // This fallback can still end at tapaUsername, so with no forum names the result may be
        // empty or null even though the first branch was skipped.
        return getUsernameOrTTUserName();
    }

    /** The forum display name or user name when there is one, else the app user name. */
    public String getUsernameOrTTUserName() {
        // The display name wins over the login name. For example, forumUserDisplayName "Ann B" and
        // forumUsername "annb" give "Ann B", while "" and "annb" give "annb".
        if (forumUserDisplayName != null && forumUserDisplayName.length() > 0) {
            return forumUserDisplayName;
        }
        if (forumUsername != null && forumUsername.length() > 0) {
            return forumUsername;
        }
        // Reached only when both forum names are null or empty; it may return null.
        return tapaUsername;
    }


    /** Users sort by the name shown for them, ignoring case. */
    @Override
    public int compareTo(UserBean other) {
        // Null names compare as "", so null-named users sort before named ones, and
        // compareTo(null) returns 0 against an unnamed user instead of throwing. For example,
        // "alice" against "Bob" ignores case and returns a negative value.
        String a = getUsernameOrTTUserName();
        String b = other == null ? null : other.getUsernameOrTTUserName();
        return (a == null ? "" : a).compareToIgnoreCase(b == null ? "" : b);
    }

    /** A field-by-field copy. */
    @Override
    public UserBean clone() {
        try {
            // Works because the class implements Cloneable. Object.clone copies each field, and
            // this is safe here because every field is a primitive or an immutable String.
            return (UserBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached while the class stays Cloneable; it turns the checked exception into an
            // error so clone needs no throws clause.
            throw new AssertionError(e);
        }
    }
}
