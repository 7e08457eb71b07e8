/*
 * Extends ForumInfo with the user's account on a forum (name, id, password, display name, avatar),
 * plus site and chat flags, follow state and three subforum lists, and is passed whole in Intent
 * extras. Identity rests only on the inherited id, so two instances with the same id are equal
 * whatever their account fields. Helpers derive values from these fields: an MD5 password for
 * forums that expect it, name fallbacks, the host part of the url, sorted subscriptions, and a
 * lookup that swaps in the followed copy with its saved account.
 */
package com.syledor.tapatalkpro.bean;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import com.syledor.tapatalkpro.data.FollowManager;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A forum (or blog) the app knows, with the user's account on it. Site type: 1 forum, 2 forum
 * with blog, 3 blog only.
 */
public class TapatalkForum extends ForumInfo {

    private String ext;
    /** The forum account's single-sign-on state. */
    private com.syledor.tapatalkpro.forum.sso.SsoStatus ssoStatus = new com.syledor.tapatalkpro.forum.sso.SsoStatus();
    private String userName;
    private String userId;
    /**
     * Holds either the typed password or its MD5 hex, depending on the setter used; nothing here
     * records which.
     */
    private String password;
    private String displayName;
    private String userIconUrl;
    private String ga;
    private String channel;
    private String vipStatus;
    /**
     * Defaults to 1, a plain forum; isBlogOnly is the only check here and tests for 3.
     */
    private int siteType = 1;
    private int totalThreads;
    private int tapatalkUserCount;
    private boolean unpublished;
    private boolean deleted;
    private boolean hasGroupChat;
    private boolean memberOlnyChat;
    /**
     * feed, globalPush and isFavoriteForum start true, so a newly built forum counts as a favorite
     * with feed and push on until set otherwise.
     */
    private boolean feed = true;
    private boolean globalPush = true;
    private boolean isFavoriteForum = true;
    private boolean enableRLink;
    private ForumFollowStatus forumFollowStatus = ForumFollowStatus.NORMAL;
    private ArrayList<String> forumImageUrlList = new ArrayList<String>();
    private ArrayList<Subforum> subSubfora = new ArrayList<Subforum>();
    private ArrayList<Subforum> subscribeSubForums = new ArrayList<Subforum>();
    private ArrayList<Subforum> recommendSubforums = new ArrayList<Subforum>();

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public TapatalkForum() {
    }

    public TapatalkForum(Integer id, String ext, String url) {
        setId(id);
        this.ext = ext;
        setUrl(url);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getGa() {
        return ga;
    }

    public void setGa(String ga) {
        this.ga = ga;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public int getSiteType() {
        return siteType;
    }

    public void setSiteType(int siteType) {
        this.siteType = siteType;
    }

    public int getTotalThreads() {
        return totalThreads;
    }

    public void setTotalThreads(int totalThreads) {
        this.totalThreads = totalThreads;
    }

    public int getTapatalkUserCount() {
        return tapatalkUserCount;
    }

    public void setTapatalkUserCount(int tapatalkUserCount) {
        this.tapatalkUserCount = tapatalkUserCount;
    }

    public boolean isUnpublished() {
        return unpublished;
    }

    public void setUnpublished(boolean unpublished) {
        this.unpublished = unpublished;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isHasGroupChat() {
        return hasGroupChat;
    }

    public void setHasGroupChat(boolean hasGroupChat) {
        this.hasGroupChat = hasGroupChat;
    }

    public boolean isMemberOlnyChat() {
        return memberOlnyChat;
    }

    public void setMemberOlnyChat(boolean memberOlnyChat) {
        this.memberOlnyChat = memberOlnyChat;
    }

    public boolean isFeed() {
        return feed;
    }

    public void setFeed(boolean feed) {
        this.feed = feed;
    }

    public boolean isGlobalPush() {
        return globalPush;
    }

    public void setGlobalPush(boolean globalPush) {
        this.globalPush = globalPush;
    }

    public boolean isFavoriteForum() {
        return isFavoriteForum;
    }

    public void setIsFavoriteForum(boolean isFavoriteForum) {
        this.isFavoriteForum = isFavoriteForum;
    }

    public boolean isEnableRLink() {
        return enableRLink;
    }

    public void setEnableRLink(boolean enableRLink) {
        this.enableRLink = enableRLink;
    }

    public ForumFollowStatus getForumFollowStatus() {
        return forumFollowStatus;
    }

    public void setForumFollowStatus(ForumFollowStatus forumFollowStatus) {
        this.forumFollowStatus = forumFollowStatus;
    }

    public ArrayList<String> getForumImageUrlList() {
        return forumImageUrlList;
    }

    public void setForumImageUrlList(ArrayList<String> forumImageUrlList) {
        this.forumImageUrlList = forumImageUrlList;
    }

    public ArrayList<Subforum> getSubSubfora() {
        return subSubfora;
    }

    public void setSubSubfora(ArrayList<Subforum> subSubfora) {
        this.subSubfora = subSubfora;
    }

    public ArrayList<Subforum> getSubscribeSubForums() {
        return subscribeSubForums;
    }

    public void setSubscribeSubForums(ArrayList<Subforum> subscribeSubForums) {
        this.subscribeSubForums = subscribeSubForums;
    }

    public ArrayList<Subforum> getRecommendSubforums() {
        return recommendSubforums;
    }

    public void setRecommendSubforums(ArrayList<Subforum> recommendSubforums) {
        this.recommendSubforums = recommendSubforums;
    }

    /**
     * Same as getUserName; both return the userName field.
     */
    public String getUsername() {
        return userName;
    }

    /** This forum: the follow list keeps the full TapatalkForum. */
    public TapatalkForum getTkForum() {
        return this;
    }

    public boolean isBlogOnly() {
        return siteType == 3;
    }

    public boolean hasPassword() {
        return !TextUtils.isEmpty(password);
    }

    /** Stores the typed password, as its MD5 hex when the forum takes MD5 passwords. */
    public void setUnEncodePassword(String rawPassword, boolean md5) {
        // Only non-empty passwords are hashed, so null or "" is stored as given and hasPassword
        // stays false.
        if (md5 && !TextUtils.isEmpty(rawPassword)) {
            this.password = md5Hex(rawPassword);
        } else {
            this.password = rawPassword;
        }
    }

    public void setRawPassword(String password) {
        this.password = password;
    }

    public String getUserNameOrDisplayName() {
        // Empty strings fall through like null, and the result is never null: with neither name
        // set it returns "".
        return !TextUtils.isEmpty(userName) ? userName : (displayName == null ? "" : displayName);
    }

    public String getDisplayNameOrUsername() {
        return !TextUtils.isEmpty(displayName) ? displayName : (userName == null ? "" : userName);
    }

    /** The url with its scheme and any path cut off. */
    public String getHostUrl() {
        String url = getUrl();
        if (url == null) {
            return null;
        }
        // Strips a leading letters-only scheme, then cuts at the first slash, so a url of scheme,
        // host and path gives just the host, with any port kept. A url without a scheme is cut the
        // same way.
        String host = url.replaceFirst("^[a-zA-Z]+://", "");
        int slash = host.indexOf('/');
        return slash >= 0 ? host.substring(0, slash) : host;
    }

    public void addSubForum(Subforum subforum) {
        // contains uses Subforum.equals, so a subforum with the same subforum id and forum id is
        // added only once.
        if (subforum != null && !subSubfora.contains(subforum)) {
            subSubfora.add(subforum);
        }
    }

    public boolean isSubscribed(Subforum subforum) {
        if (subforum == null) {
            return false;
        }
        // Matches by subforum id alone, unlike Subforum.equals, which also compares forum ids; two
        // null ids match each other.
        for (Subforum s : subscribeSubForums) {
            if (TextUtils.equals(s.getSubforumId(), subforum.getSubforumId())) {
                return true;
            }
        }
        return false;
    }

    /** The subscribed subforums ordered by name. */
    public ArrayList<Subforum> getSubscribeForumsWithOrderbyAsc() {
        // Sorts a copy, so the stored subscription order is left as it is. Null names sort as "",
        // ahead of the rest, and case is ignored.
        ArrayList<Subforum> list = new ArrayList<Subforum>(subscribeSubForums);
        Collections.sort(list, new Comparator<Subforum>() {
            @Override
            public int compare(Subforum a, Subforum b) {
                String na = a.getName() == null ? "" : a.getName();
                String nb = b.getName() == null ? "" : b.getName();
                return na.compareToIgnoreCase(nb);
            }
        });
        return list;
    }

    /**
     * The followed copy of the forum (which carries the account) when the user follows it,
     * else the forum itself.
     */
    public static TapatalkForum getForumFromAccount(Activity activity, TapatalkForum forum) {
        // A null forum, or one without an id, is returned unchanged without a lookup.
        if (forum == null || forum.getId() == null) {
            return forum;
        }
        TapatalkForum followed = new FollowManager().getFollowedForum(activity, forum.getId());
        if (followed != null) {
            // The caller's channel is written onto the followed copy so it carries over to the
            // returned object.
            followed.setChannel(forum.getChannel());
            return followed;
        }
        return forum;
    }

    /** Opens the forum screen (SlidingMenuActivity) for this forum. */
    public void openTapatalkForum(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("forum", this);
        intent.putExtra("forumId", String.valueOf(getId()));
        // A null channel adds no extra at all.
        if (channel != null) {
            intent.putExtra("channel", channel);
        }
        intent.setClassName(activity, "com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity");
        activity.startActivity(intent);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TapatalkForum)) {
            return false;
        }
        // Equality rests only on the inherited id, so a forum without an id equals nothing but
        // itself, and hashCode gives 0 for it.
        Integer id = getId();
        return id != null && id.equals(((TapatalkForum) o).getId());
    }

    @Override
    public int hashCode() {
        return getId() == null ? 0 : getId().hashCode();
    }

    private static String md5Hex(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(s.getBytes("UTF-8"));
            // BigInteger drops leading zeros, so the loop pads to the 32 hex digits of a 128-bit
            // digest. A digest starting with byte 0x0f would otherwise give 31 digits.
            String hex = new BigInteger(1, digest).toString(16);
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex;
        } catch (Exception e) {
            return s;
        }
    }

    public com.syledor.tapatalkpro.forum.sso.SsoStatus getSsoStatus() {
        return ssoStatus;
    }

    /**
     * Null is replaced by a new SsoStatus, so getSsoStatus never returns null.
     */
    public void setSsoStatus(com.syledor.tapatalkpro.forum.sso.SsoStatus ssoStatus) {
        this.ssoStatus = ssoStatus == null ? new com.syledor.tapatalkpro.forum.sso.SsoStatus() : ssoStatus;
    }
}
