// Stand-in for the chat SDK (com.braunster.chatsdk), which no registry serves: a chat user
// record as DaoCore keeps it.
package com.braunster.chatsdk.dao;

import com.braunster.chatsdk.dao.core.Entity;

import java.io.Serializable;

public class BUser implements Entity, Serializable {

    private String entityID;
    private String pictureThumbnail;

    @Override
    public String getEntityID() {
        return entityID;
    }

    @Override
    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public String getPictureThumbnail() {
        return pictureThumbnail;
    }

    public void setPictureThumbnail(String pictureThumbnail) {
        this.pictureThumbnail = pictureThumbnail;
    }
}
