// Stand-in for the chat SDK (com.braunster.chatsdk), which no registry serves: one column of a
// stored record (such as BThreadDao.Properties.EntityID), readable from a record for
// DaoCore.fetchEntityWithProperty.
package com.braunster.chatsdk.dao.core;

public abstract class Property {

    public final String name;

    protected Property(String name) {
        this.name = name;
    }

    /** This property's value on the given record. */
    public abstract Object valueOf(Object entity);
}
