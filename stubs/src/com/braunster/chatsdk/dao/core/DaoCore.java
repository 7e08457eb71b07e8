// Stand-in for the chat SDK (com.braunster.chatsdk), which no registry serves: its local store,
// kept in memory. Records (threads, users, messages) are kept per class and keyed by entity id.
package com.braunster.chatsdk.dao.core;

import com.braunster.chatsdk.dao.BUser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DaoCore {

    private static final Map<Class<?>, Map<String, Entity>> store = new HashMap<Class<?>, Map<String, Entity>>();

    private DaoCore() {
    }

    /** The stored record of that class and id, or null. */
    public static synchronized <T extends Entity> T fetchEntityWithEntityID(Class<T> c, Object entityID) {
        if (entityID == null) {
            return null;
        }
        Map<String, Entity> records = store.get(c);
        return records == null ? null : c.cast(records.get(String.valueOf(entityID)));
    }

    /** The stored record of that class and id; when there is none, a new one with that id is stored and returned. */
    public static synchronized <T extends Entity> T fetchOrCreateEntityWithEntityID(Class<T> c, Object entityID) {
        T entity = fetchEntityWithEntityID(c, entityID);
        if (entity == null) {
            try {
                entity = c.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create a " + c.getName(), e);
            }
            entity.setEntityID(String.valueOf(entityID));
            updateEntity(entity);
        }
        return entity;
    }

    /** The first stored record of that class whose property equals the value, or null. */
    public static synchronized <T extends Entity> T fetchEntityWithProperty(Class<T> c, Property property, Object value) {
        Map<String, Entity> records = store.get(c);
        if (records == null) {
            return null;
        }
        for (Entity entity : records.values()) {
            Object current = property.valueOf(entity);
            if (current == null ? value == null : current.equals(value)) {
                return c.cast(entity);
            }
        }
        return null;
    }

    /** Stores the record under its entity id, replacing what was stored there. A null record is ignored. */
    public static synchronized <T extends Entity> T updateEntity(T entity) {
        if (entity == null) {
            return null;
        }
        if (entity.getEntityID() == null) {
            throw new IllegalArgumentException("an entity needs an entity id to be stored");
        }
        Map<String, Entity> records = store.get(entity.getClass());
        if (records == null) {
            records = new LinkedHashMap<String, Entity>();
            store.put(entity.getClass(), records);
        }
        records.put(entity.getEntityID(), entity);
        return entity;
    }

    /** Drops every stored thread and message; users too when includeUsers is true. */
    public static synchronized void clearAll(boolean includeUsers) {
        Iterator<Map.Entry<Class<?>, Map<String, Entity>>> it = store.entrySet().iterator();
        while (it.hasNext()) {
            Class<?> recordClass = it.next().getKey();
            if (includeUsers || recordClass != BUser.class) {
                it.remove();
            }
        }
    }
}
