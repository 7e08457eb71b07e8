/*
 * Topic only stores a topic's data as fields, each set and read through its own getter and setter,
 * and no method derives one value from another. Fields start at Java defaults (null, 0, false),
 * except approved, which starts true, and replyList, which starts as an empty list. Copies that
 * travel as Serializable keep every field except the two Spanned ones, which are transient and
 * come back null. Several values are kept in two forms that nothing keeps in step, such as
 * replyCount and displayReplyNumber, or timeStamp and lastReplyTime.
 */
package com.syledor.tapatalkpro.bean;

import android.text.Spanned;
import java.util.ArrayList;

/**
 * A topic (thread) as shown in lists and cards.
 */
public class Topic implements java.io.Serializable {
    /**
     * Fixed at 1L. Changing it makes Java reject Topic objects serialized under the old value with
     * an InvalidClassException when they are read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until setId is called; nothing in this class checks or fills in the id.
     */
    private String id;
    private String title;
    private String shortContent;
    private String prefix;
    private String postId;
    private String authorId;
    private String displayUsername;
    private String iconUrl;
    private String subforumName;
    private String subforumId;
    private String tagDisplay;
    private String keyword;
    private String feedType;
    private String forumLogoUrl;
    private String topicImgUrl;
    /**
     * A String kept apart from the long timeStamp below; setting one never updates the other.
     */
    private String lastReplyTime;
    private String followUserId;
    private String followUserAvatar;
    private String ttUserAvatar;
    private String tapatalkForumId;
    private String tapatalkForumName;
    /**
     * Text forms of the reply and view counts. They are separate from the int replyCount and
     * viewCount, and each pair must be set by the caller on its own.
     */
    private String displayReplyNumber;
    private String displayViewNumber;
    /**
     * Serialized along with the topic because it is not transient. When it is non-null, its class
     * must be Serializable or writing the topic throws NotSerializableException.
     */
    private TapatalkForum tapatalkForum;
    /**
     * 0 until set; no conversion to or from lastReplyTime happens here.
     */
    private long timeStamp;
    private int replyCount;
    private int viewCount;
    /**
     * 0 until set, which is also what getTtAuid returns on a fresh Topic.
     */
    private int ttAuid;
    private int cardPosition;
    private boolean newPost;
    private boolean subscribe;
    private boolean closed;
    private boolean deleted;
    /**
     * The only flag that starts true, so a Topic nobody marked reads as approved and every other
     * flag reads false.
     */
    private boolean approved = true;
    private boolean sticked;
    private boolean ann;
    private boolean redirect;
    private boolean hasPhoto;
    private boolean userCanFollow;
    private boolean userFollowed;
    /**
     * Each of these card and tab flags only holds what a caller sets. Nothing here keeps them
     * exclusive, so several can be true at once.
     */
    private boolean feedTopic;
    private boolean userFeedTopic;
    private boolean forumFeedTopic;
    private boolean searchTagCard;
    private boolean homeCard;
    private boolean homeSubscribeTab;
    private boolean homeUnreadTab;
    private boolean postSearchCard;
    private boolean profileCard;
    private boolean recommendTag;
    private boolean subForumCard;
    /**
     * Starts as an empty list rather than null, so getReplyList on a new Topic can be iterated
     * without a null check, until setReplyList(null) is called.
     */
    private ArrayList<TopicReplyInfoBean> replyList = new ArrayList<TopicReplyInfoBean>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortContent() {
        return shortContent;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getDisplayUsername() {
        return displayUsername;
    }

    public void setDisplayUsername(String displayUsername) {
        this.displayUsername = displayUsername;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /** The id of the subforum the topic is in. */
    public String getSubforumId() {
        return subforumId;
    }

    public void setSubforumId(String subforumId) {
        this.subforumId = subforumId;
    }

    public String getSubforumName() {
        return subforumName;
    }

    public void setSubforumName(String subforumName) {
        this.subforumName = subforumName;
    }

    public String getTagDisplay() {
        return tagDisplay;
    }

    public void setTagDisplay(String tagDisplay) {
        this.tagDisplay = tagDisplay;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getFeedType() {
        return feedType;
    }

    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    public String getForumLogoUrl() {
        return forumLogoUrl;
    }

    public void setForumLogoUrl(String forumLogoUrl) {
        this.forumLogoUrl = forumLogoUrl;
    }

    public String getTopicImgUrl() {
        return topicImgUrl;
    }

    public void setTopicImgUrl(String topicImgUrl) {
        this.topicImgUrl = topicImgUrl;
    }

    public String getLastReplyTime() {
        return lastReplyTime;
    }

    public void setLastReplyTime(String lastReplyTime) {
        this.lastReplyTime = lastReplyTime;
    }

    public String getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }

    public String getFollowUserAvatar() {
        return followUserAvatar;
    }

    public void setFollowUserAvatar(String followUserAvatar) {
        this.followUserAvatar = followUserAvatar;
    }

    public String getTtUserAvatar() {
        return ttUserAvatar;
    }

    public void setTtUserAvatar(String ttUserAvatar) {
        this.ttUserAvatar = ttUserAvatar;
    }

    public String getTapatalkForumId() {
        return tapatalkForumId;
    }

    public void setTapatalkForumId(String tapatalkForumId) {
        this.tapatalkForumId = tapatalkForumId;
    }

    public String getTapatalkForumName() {
        return tapatalkForumName;
    }

    public void setTapatalkForumName(String tapatalkForumName) {
        this.tapatalkForumName = tapatalkForumName;
    }

    public String getDisplayReplyNumber() {
        return displayReplyNumber;
    }

    public void setDisplayReplyNumber(String displayReplyNumber) {
        this.displayReplyNumber = displayReplyNumber;
    }

    public String getDisplayViewNumber() {
        return displayViewNumber;
    }

    public void setDisplayViewNumber(String displayViewNumber) {
        this.displayViewNumber = displayViewNumber;
    }

    public TapatalkForum getTapatalkForum() {
        return tapatalkForum;
    }

    public void setTapatalkForum(TapatalkForum tapatalkForum) {
        this.tapatalkForum = tapatalkForum;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getTtAuid() {
        return ttAuid;
    }

    public void setTtAuid(int ttAuid) {
        this.ttAuid = ttAuid;
    }

    public int getCardPosition() {
        return cardPosition;
    }

    public void setCardPosition(int cardPosition) {
        this.cardPosition = cardPosition;
    }

    /**
     * The only boolean here read through a get accessor instead of an is accessor, so code looking
     * for isNewPost will not find it.
     */
    public boolean getNewPost() {
        return newPost;
    }

    public void setNewPost(boolean newPost) {
        this.newPost = newPost;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * True unless setApproved(false) was called, because of the field's initial value.
     */
    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public boolean isSticked() {
        return sticked;
    }

    public void setSticked(boolean sticked) {
        this.sticked = sticked;
    }

    public boolean isAnn() {
        return ann;
    }

    public void setAnn(boolean ann) {
        this.ann = ann;
    }

    public boolean isRedirect() {
        return redirect;
    }

    public void setRedirect(boolean redirect) {
        this.redirect = redirect;
    }

    public boolean isHasPhoto() {
        return hasPhoto;
    }

    public void setHasPhoto(boolean hasPhoto) {
        this.hasPhoto = hasPhoto;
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

    public boolean isFeedTopic() {
        return feedTopic;
    }

    public void setFeedTopic(boolean feedTopic) {
        this.feedTopic = feedTopic;
    }

    public boolean isUserFeedTopic() {
        return userFeedTopic;
    }

    public void setUserFeedTopic(boolean userFeedTopic) {
        this.userFeedTopic = userFeedTopic;
    }

    public boolean isForumFeedTopic() {
        return forumFeedTopic;
    }

    public void setForumFeedTopic(boolean forumFeedTopic) {
        this.forumFeedTopic = forumFeedTopic;
    }

    public boolean isSearchTagCard() {
        return searchTagCard;
    }

    public void setSearchTagCard(boolean searchTagCard) {
        this.searchTagCard = searchTagCard;
    }

    public boolean isHomeCard() {
        return homeCard;
    }

    public void setHomeCard(boolean homeCard) {
        this.homeCard = homeCard;
    }

    public boolean isHomeSubscribeTab() {
        return homeSubscribeTab;
    }

    public void setHomeSubscribeTab(boolean homeSubscribeTab) {
        this.homeSubscribeTab = homeSubscribeTab;
    }

    public boolean isHomeUnreadTab() {
        return homeUnreadTab;
    }

    public void setHomeUnreadTab(boolean homeUnreadTab) {
        this.homeUnreadTab = homeUnreadTab;
    }

    public boolean isPostSearchCard() {
        return postSearchCard;
    }

    public void setPostSearchCard(boolean postSearchCard) {
        this.postSearchCard = postSearchCard;
    }

    public boolean isProfileCard() {
        return profileCard;
    }

    public void setProfileCard(boolean profileCard) {
        this.profileCard = profileCard;
    }

    public boolean isRecommendTag() {
        return recommendTag;
    }

    public void setRecommendTag(boolean recommendTag) {
        this.recommendTag = recommendTag;
    }

    public boolean isSubForumCard() {
        return subForumCard;
    }

    public void setSubForumCard(boolean subForumCard) {
        this.subForumCard = subForumCard;
    }

    /**
     * Returns the stored list itself, so adding or removing replies through the result changes
     * this topic's list.
     */
    public ArrayList<TopicReplyInfoBean> getReplyList() {
        return replyList;
    }

    /**
     * Keeps the reference it is given, with no copy; passing null makes getReplyList return null
     * afterwards.
     */
    public void setReplyList(ArrayList<TopicReplyInfoBean> replyList) {
        this.replyList = replyList;
    }

    /**
     * Transient, so neither Spanned is written when the topic is serialized. After reading a topic
     * back, both are null until a caller sets them again.
     */
    private transient Spanned titleSpanned;
    private transient Spanned textSpanned;

    /**
     * Null until setTitleSpanned is called, and again after the topic is deserialized.
     */
    public Spanned getTitleSpanned() {
        return titleSpanned;
    }

    public void setTitleSpanned(Spanned titleSpanned) {
        this.titleSpanned = titleSpanned;
    }

    /**
     * Null until setTextSpanned is called, and again after the topic is deserialized.
     */
    public Spanned getTextSpanned() {
        return textSpanned;
    }

    public void setTextSpanned(Spanned textSpanned) {
        this.textSpanned = textSpanned;
    }

}
