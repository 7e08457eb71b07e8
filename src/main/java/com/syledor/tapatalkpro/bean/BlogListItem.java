/*
 * Serializable record of one blog post as lists and cards show it: the post id and title, author,
 * images, forum name and logo, plus flags for where the card appears. Besides the accessors, its
 * only behavior is openBlog, which starts the forum screen on this post using either the stored
 * forum or one passed in.
 */
package com.syledor.tapatalkpro.bean;

import android.app.Activity;
import android.content.Intent;

/**
 * A blog post shown in lists and cards.
 */
public class BlogListItem implements java.io.Serializable {
    /**
     * Kept fixed so serialized items stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String blogId;
    private String blogTitle;
    private String userName;
    private String avatar;
    private String previewImage;
    private String forumName;
    private String forumLogo;
    private String keyword;
    private String tapatalkForumId;
    /**
     * This is serialized along with the item; writing the item fails if this object is set but is
     * not serializable.
     */
    private TapatalkForum tapatalkForum;
    /**
     * cardPosition and the three flags below are only stored here; nothing in this class reads
     * them.
     */
    private int cardPosition;
    private boolean feedTopic;
    private boolean userFeedTopic;
    private boolean searchTagCard;

    public String getBlogId() {
        return blogId;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getForumLogo() {
        return forumLogo;
    }

    public void setForumLogo(String forumLogo) {
        this.forumLogo = forumLogo;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTapatalkForumId() {
        return tapatalkForumId;
    }

    public void setTapatalkForumId(String tapatalkForumId) {
        this.tapatalkForumId = tapatalkForumId;
    }

    public TapatalkForum getTapatalkForum() {
        return tapatalkForum;
    }

    public void setTapatalkForum(TapatalkForum tapatalkForum) {
        this.tapatalkForum = tapatalkForum;
    }

    public int getCardPosition() {
        return cardPosition;
    }

    public void setCardPosition(int cardPosition) {
        this.cardPosition = cardPosition;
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

    public boolean isSearchTagCard() {
        return searchTagCard;
    }

    public void setSearchTagCard(boolean searchTagCard) {
        this.searchTagCard = searchTagCard;
    }

    public void openBlog(Activity activity) {
        // Uses the forum held by the item; when none is set, nothing opens.
        openBlog(activity, tapatalkForum);
    }

    /** Opens the blog's forum screen on this post (extras "forum", "blogid"). */
    public void openBlog(Activity activity, TapatalkForum forum) {
        // If either is null, the method returns quietly without starting anything.
        if (activity == null || forum == null) {
            return;
        }
        Intent intent = new Intent();
        // Intent extras accept only serializable or parcelable objects, so TapatalkForum must be
        // one of them.
        intent.putExtra("forum", forum);
        intent.putExtra("blogid", blogId);
        // The target is named by a string, so a renamed or moved activity is not caught at compile
        // time and fails only when it is started.
        intent.setClassName(activity, "com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity");
        activity.startActivity(intent);
    }

}
