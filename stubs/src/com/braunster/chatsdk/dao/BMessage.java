// Stand-in for the chat SDK (com.braunster.chatsdk), which no registry serves: a chat message
// record. The first-commit code only passes messages along in events.
package com.braunster.chatsdk.dao;

import com.braunster.chatsdk.dao.core.Entity;

import java.io.Serializable;

public class BMessage implements Entity, Serializable {

    private String entityID;

    @Override
    public String getEntityID() {
        return entityID;
    }

    @Override
    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }
}
