// Stand-in for the chat SDK (com.braunster.chatsdk), which no registry serves: what every stored
// record has, its entity id, by which DaoCore keeps it.
package com.braunster.chatsdk.dao.core;

public interface Entity {

    String getEntityID();

    void setEntityID(String entityID);
}
