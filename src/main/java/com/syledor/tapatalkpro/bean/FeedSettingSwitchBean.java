package com.syledor.tapatalkpro.bean;

import java.io.Serializable;

/**
 * The directory's feed switches of one followed forum, or of one of its subforums (then
 * subForumid is set): whether the forum is in the feed, its blog, trending and new-discussion
 * switches, and for a subforum its new-discussion and reply switches.
 */
public class FeedSettingSwitchBean implements Serializable {

    private String forumId;
    private String subForumid;
    private boolean feed = true;
    private boolean blogSwitch = true;
    private boolean trendingSwitch = true;
    private boolean newDiscussionSwitch;
    private boolean subforumNewDiscussionSwitch = true;
    private boolean replySwitch = true;

    public String getForumId() {
        return forumId;
    }

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public String getSubForumid() {
        return subForumid;
    }

    public void setSubForumid(String subForumid) {
        this.subForumid = subForumid;
    }

    public boolean isFeed() {
        return feed;
    }

    public void setFeed(boolean feed) {
        this.feed = feed;
    }

    public boolean isBlogSwitch() {
        return blogSwitch;
    }

    public void setBlogSwitch(boolean blogSwitch) {
        this.blogSwitch = blogSwitch;
    }

    public boolean isTrendingSwitch() {
        return trendingSwitch;
    }

    public void setTrendingSwitch(boolean trendingSwitch) {
        this.trendingSwitch = trendingSwitch;
    }

    public boolean isNewDiscussionSwitch() {
        return newDiscussionSwitch;
    }

    public void setNewDiscussionSwitch(boolean newDiscussionSwitch) {
        this.newDiscussionSwitch = newDiscussionSwitch;
    }

    public boolean isSubforumNewDiscussionSwitch() {
        return subforumNewDiscussionSwitch;
    }

    public void setSubforumNewDiscussionSwitch(boolean subforumNewDiscussionSwitch) {
        this.subforumNewDiscussionSwitch = subforumNewDiscussionSwitch;
    }

    public boolean isReplySwitch() {
        return replySwitch;
    }

    public void setReplySwitch(boolean replySwitch) {
        this.replySwitch = replySwitch;
    }
}
