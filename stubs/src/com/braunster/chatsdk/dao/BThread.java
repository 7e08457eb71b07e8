// Stand-in for the chat SDK (com.braunster.chatsdk), which no registry serves: a chat room
// (thread) record as DaoCore keeps it. Serializable so that it can travel in an Intent extra.
package com.braunster.chatsdk.dao;

import com.braunster.chatsdk.dao.core.Entity;

import java.io.Serializable;

public class BThread implements Entity, Serializable {

    private String entityID;
    private String name;
    private String logo;
    private Integer type;
    private Boolean inRoom;
    private Boolean deleted;

    @Override
    public String getEntityID() {
        return entityID;
    }

    @Override
    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Boolean getInRoom() {
        return inRoom;
    }

    public void setInRoom(Boolean inRoom) {
        this.inRoom = inRoom;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }
}
