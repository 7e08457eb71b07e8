package com.syledor.tapatalkpro.bean;

import java.io.Serializable;

/** One photo the user uploaded; dateline (its upload time) identifies it. */
public class MyPhotoBean implements Serializable {

    private String dateline;

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }
}
