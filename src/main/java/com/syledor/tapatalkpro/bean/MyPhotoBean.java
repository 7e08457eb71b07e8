package com.syledor.tapatalkpro.bean;

import java.io.Serializable;

/** One of the user's uploaded photos; the dateline identifies it. */
public class MyPhotoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dateline;
    private String url;

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
