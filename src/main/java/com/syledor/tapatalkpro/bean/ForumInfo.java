/*
 * Plain serializable holder of a forum's directory data: id, name, url, icon url and description,
 * each stored and returned unchanged.
 */
package com.syledor.tapatalkpro.bean;

/**
 * What the directory tells about a forum. TapatalkForum extends it with the account and the
 * app-side state.
 */
public class ForumInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it is null until set; unboxing it before then throws NullPointerException.
     */
    private Integer id;
    private String name;
    private String url;
    private String iconUrl;
    private String description;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
