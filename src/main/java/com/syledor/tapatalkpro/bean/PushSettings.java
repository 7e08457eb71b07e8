package com.syledor.tapatalkpro.bean;

import java.io.Serializable;

/**
 * The push switches of one forum to send in one request. Each value is 1 (on), 0 (off) or -1
 * (not set here, so the server keeps what it has); a new instance has every value at -1.
 */
public class PushSettings implements Serializable {

    public static final int UNSET = -1;

    private int pm = UNSET;
    private int like = UNSET;
    private int quote = UNSET;
    private int mention = UNSET;
    private int subscribed = UNSET;
    private int newTopic = UNSET;
    private int blog = UNSET;
    private int forum = UNSET;
    private int subBlog = UNSET;

    public int getPm() {
        return pm;
    }

    public void setPm(int pm) {
        this.pm = pm;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getQuote() {
        return quote;
    }

    public void setQuote(int quote) {
        this.quote = quote;
    }

    public int getMention() {
        return mention;
    }

    public void setMention(int mention) {
        this.mention = mention;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public int getNewTopic() {
        return newTopic;
    }

    public void setNewTopic(int newTopic) {
        this.newTopic = newTopic;
    }

    public int getBlog() {
        return blog;
    }

    public void setBlog(int blog) {
        this.blog = blog;
    }

    public int getForum() {
        return forum;
    }

    public void setForum(int forum) {
        this.forum = forum;
    }

    public int getSubBlog() {
        return subBlog;
    }

    public void setSubBlog(int subBlog) {
        this.subBlog = subBlog;
    }
}
