/*
 * Describes one subforum as a serializable value and can open the forum screen on it. Identity is
 * the pair of subforum id and owning forum id, so equals and hashCode let lists such as
 * TapatalkForum.addSubForum skip duplicates even when names or logos differ.
 */
package com.syledor.tapatalkpro.bean;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * One subforum of a forum: its id, name, parent and whether the user subscribed to it.
 * forumId is the id of the TapatalkForum it belongs to.
 */
public class Subforum implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String forumId;
    private String subforumId;
    private String name;
    private String description;
    private String parentForumId;
    private String parentForumName;
    private String logoUrl;
    private String tapatalkForumLogo;
    private boolean subscribe;

    public String getForumId() {
        return forumId;
    }

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public String getSubforumId() {
        return subforumId;
    }

    public void setSubforumId(String subforumId) {
        this.subforumId = subforumId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParentForumId() {
        return parentForumId;
    }

    public void setParentForumId(String parentForumId) {
        this.parentForumId = parentForumId;
    }

    public String getParentForumName() {
        return parentForumName;
    }

    public void setParentForumName(String parentForumName) {
        this.parentForumName = parentForumName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getTapatalkForumLogo() {
        return tapatalkForumLogo;
    }

    public void setTapatalkForumLogo(String tapatalkForumLogo) {
        this.tapatalkForumLogo = tapatalkForumLogo;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    /**
     * Opens the forum screen on this subforum, with the same extras the search list uses.
     */
    public static void openSubforum(TapatalkForum forum, Subforum subforum, Activity activity) {
        // A null argument makes the call do nothing rather than throw.
        if (forum == null || subforum == null || activity == null) {
            return;
        }
        Intent intent = new Intent();
        // The shortcut extras are sent only when the subforum id is non-empty; without one, the
        // screen gets only the forum extras.
        if (!TextUtils.isEmpty(subforum.getSubforumId())) {
            intent.putExtra("shortcut", true);
            intent.putExtra("shortcutID", subforum.getSubforumId());
        }
        intent.putExtra("forumName", forum.getName());
        intent.putExtra("shortcutURL", forum.getUrl());
        // The forum id is sent as a string, and a null id becomes "null".
        intent.putExtra("tapatalk_forum_id", String.valueOf(forum.getId()));
        intent.putExtra("forum", forum);
        intent.putExtra("subforum", subforum);
        // The target is named by a class string, so renaming or moving that activity breaks this
        // call without a compile error.
        intent.setClassName(activity, "com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity");
        activity.startActivity(intent);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Subforum)) {
            return false;
        }
        Subforum other = (Subforum) o;
        // TextUtils.equals treats two nulls as equal, so two subforums with no ids at all compare
        // equal.
        return TextUtils.equals(subforumId, other.subforumId) && TextUtils.equals(forumId, other.forumId);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with null hashing to 0, so equal objects get equal
        // hashes.
        return (subforumId == null ? 0 : subforumId.hashCode()) * 31 + (forumId == null ? 0 : forumId.hashCode());
    }

}
