package com.syledor.tapatalkpro.bean;

import java.io.Serializable;

/** The app's global forum named by the function config: directory id, url, ext and its subforum. */
public class GlobalForum implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String url;
    private String ext;
    private String sfid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /** The subforum the app posts global discussions to. */
    public String getSfid() {
        return sfid;
    }

    public void setSfid(String sfid) {
        this.sfid = sfid;
    }
}
