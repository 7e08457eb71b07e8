package com.syledor.tapatalkpro.bean;

import android.content.Context;
import android.preference.PreferenceManager;

import com.syledor.tapatalkpro.cache.FollowCache;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The session with one forum: the forum and account, the forum's config (get_config), the login
 * state and the user's permissions from the login answer, and the session cookies.
 * Config keys read: is_open, guest_okay, api_level, support_md5, conversation, mark_pm_unread,
 * report_pm, sso_login, sso_signin, sso_register, native_register, emoji_support, disable_pm.
 */
public class ForumStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    public TapatalkForum tapatalkForum;
    /** True once the forum said the login session ran out. */
    public boolean loginExpire;
    private boolean canUploadAttachmentConv;
    public HashMap cookies = new HashMap();

    private ForumConfig forumConfig = new ForumConfig();
    private FunctionConfig functionConfig;
    private RebrandingConfig rebrandingConfig;

    private boolean login;
    private String userId;
    private String user;
    private String currentUserName;
    private String avatarUrl;
    private String registerEmail;
    private boolean canSendPm;
    private boolean startByShortCut;
    private boolean exceptionConfig;
    private int newPostCount;
    private boolean ttInvite;

    public ForumStatus() {
    }

    public ForumStatus(Context context) {
    }

    public Integer getId() {
        return tapatalkForum == null ? null : tapatalkForum.getId();
    }

    /** The forum id as a string, the key of the per-forum caches. */
    public String getForumId() {
        return tapatalkForum == null ? null : String.valueOf(tapatalkForum.getId());
    }

    public String getUrl() {
        return tapatalkForum == null ? null : tapatalkForum.getUrl();
    }

    public ForumConfig getForumConfig() {
        return forumConfig;
    }

    public void setForumConfig(ForumConfig forumConfig) {
        this.forumConfig = forumConfig == null ? new ForumConfig() : forumConfig;
    }

    public FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public void setFunctionConfig(FunctionConfig functionConfig) {
        this.functionConfig = functionConfig;
    }

    /** This status's rebranding config, else the app's (it holds for every forum the app opens). */
    public RebrandingConfig getRebrandingConfig() {
        return rebrandingConfig != null ? rebrandingConfig : RebrandingConfig.getAppConfig();
    }

    public void setRebrandingConfig(RebrandingConfig rebrandingConfig) {
        this.rebrandingConfig = rebrandingConfig;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The login name the user signed in with. */
    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /** The name the forum shows for the signed-in user. */
    public String getCurrentUserName() {
        return currentUserName != null ? currentUserName : user;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getRegisterEmail() {
        return registerEmail;
    }

    public void setRegisterEmail(String registerEmail) {
        this.registerEmail = registerEmail;
    }

    /** Private messages can be sent: the forum has them on and the login allows them. */
    public boolean isCanSendPm() {
        return canSendPm && isPmEnable();
    }

    public void setCanSendPm(boolean canSendPm) {
        this.canSendPm = canSendPm;
    }

    public boolean isStartByShortCut() {
        return startByShortCut;
    }

    public void setStartByShortCut(boolean startByShortCut) {
        this.startByShortCut = startByShortCut;
    }

    /** Set when the forum's config could not be read in full. */
    public boolean isExceptionConfig() {
        return exceptionConfig;
    }

    public void setExceptionConfig(boolean exceptionConfig) {
        this.exceptionConfig = exceptionConfig;
    }

    public int getNewPostCount() {
        return newPostCount;
    }

    public void setNewPostCount(int newPostCount) {
        this.newPostCount = newPostCount;
    }

    /** Whether the forum invites its users to the app (from the forum's initiate data). */
    public boolean isTtInvite() {
        return ttInvite;
    }

    public void setTtInvite(boolean ttInvite) {
        this.ttInvite = ttInvite;
    }

    public void cleanNewPost() {
        newPostCount = 0;
    }

    /** The cookies as a Cookie header value. */
    public String getCookie() {
        StringBuilder sb = new StringBuilder();
        if (cookies != null) {
            for (Object o : cookies.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                sb.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return sb.toString();
    }

    public int getApiLevel() {
        return forumConfig.getInt("api_level", 3);
    }

    public boolean isOpen() {
        return forumConfig.getBoolean("is_open", true);
    }

    public boolean isGuestOkay() {
        return forumConfig.isGuestOkay();
    }

    public boolean isSupportMd5() {
        return forumConfig.getBoolean("support_md5", false);
    }

    public boolean isSupportConversation() {
        return forumConfig.getBoolean("conversation", false);
    }

    public boolean isMarkPmUnread() {
        return forumConfig.getBoolean("mark_pm_unread", false);
    }

    public boolean isReportPm() {
        return forumConfig.getBoolean("report_pm", false);
    }

    public boolean isSsoLogin() {
        return forumConfig.getBoolean("sso_login", false);
    }

    public boolean isSsoSign() {
        return forumConfig.getBoolean("sso_signin", false);
    }

    public boolean isSsoRegister() {
        return forumConfig.getBoolean("sso_register", false);
    }

    public boolean isNativeRegister() {
        return forumConfig.getBoolean("native_register", true);
    }

    public boolean isSupportEmoji() {
        return forumConfig.getBoolean("emoji_support", false);
    }

    /** Whether posts and messages on this forum get the user's signature (signature kind not 0). */
    public boolean isSupportSignature(Context context) {
        return getSigType(context) != 0;
    }

    /** Whether the forum sends push notifications for its messages (get_config "push"). */
    public boolean isPush() {
        return forumConfig.getBoolean("push", false);
    }

    /** Whether the user may attach files in conversations (the last get_conversation's can_upload). */
    public boolean isCanUploadAttachmentConv() {
        return canUploadAttachmentConv;
    }

    public void setCanUploadAttachmentConv(boolean canUploadAttachmentConv) {
        this.canUploadAttachmentConv = canUploadAttachmentConv;
    }

    public boolean isPmEnable() {
        return !forumConfig.getBoolean("disable_pm", false);
    }

    /**
     * The signature kind for this forum: the user's choice saved in the preferences
     * ("signature_type|forumId"); when none is saved, the forum's branding value, else 1.
     */
    public int getSigType(Context context) {
        int def = getRebrandingConfig() != null && getRebrandingConfig().getTapatalkSignature() != 0
                ? getRebrandingConfig().getTapatalkSignature() : 1;
        if (context == null) {
            return def;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("signature_type|" + getForumId(), def);
    }

    /** The cached subforum of this forum with the given id, or null. */
    public Subforum getForumById(Context context, String subforumId) {
        if (getId() == null) {
            return null;
        }
        return FollowCache.getInstance().getSubforum(getId().intValue(), subforumId);
    }

    /** Forgets the session of this forum: login state, user and cookies. */
    public void clearForumCache(Context context) {
        login = false;
        userId = null;
        user = null;
        currentUserName = null;
        avatarUrl = null;
        canSendPm = false;
        if (cookies != null) {
            cookies.clear();
        }
    }
}
