/*
 * Serializable value for one interest tag whose identity is its tag name alone, compared
 * case-insensitively. equals and hashCode agree on this, and InterestStore's contains and remove
 * checks depend on it.
 */
package com.syledor.tapatalkpro.bean;

/**
 * An interest (a search tag) the user can follow.
 */
public class InterestTag implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String tag;
    private String tagDisplay;
    private String imgUrl;
    /**
     * Boxed with a TRUE default; a null set later still reads as true through isShowInFeed().
     */
    private Boolean isShowInFeed = Boolean.TRUE;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTagDisplay() {
        return tagDisplay;
    }

    public void setTagDisplay(String tagDisplay) {
        this.tagDisplay = tagDisplay;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsShowInFeed(Boolean isShowInFeed) {
        this.isShowInFeed = isShowInFeed;
    }

    public InterestTag() {
    }

    /** The followed tag of this name when the user follows it, else a new tag. */
    public static InterestTag getTag(android.content.Context context, String name) {
        // Reads the preferences through InterestStore, so a followed tag comes back with its
        // stored id, display name and image.
        InterestTag followed = InterestStore.getFollowedInterest(context, name);
        return followed != null ? followed : new InterestTag(name);
    }

    public InterestTag(String tag) {
        this.tag = tag;
        // The display name starts as the raw name.
        this.tagDisplay = tag;
    }

    public boolean isShowInFeed() {
        return isShowInFeed == null || isShowInFeed.booleanValue();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof InterestTag)) {
            return false;
        }
        String other = ((InterestTag) o).tag;
        return tag == null ? other == null : tag.equalsIgnoreCase(other);
    }

    @Override
    public int hashCode() {
        // Lower-casing keeps the hash equal for names that equals treats as equal, such as "Java"
        // and "JAVA".
        return tag == null ? 0 : tag.toLowerCase().hashCode();
    }

}
