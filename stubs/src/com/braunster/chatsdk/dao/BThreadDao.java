// Stand-in for the chat SDK (com.braunster.chatsdk), which no registry serves: the columns of a
// stored BThread, for DaoCore.fetchEntityWithProperty.
package com.braunster.chatsdk.dao;

import com.braunster.chatsdk.dao.core.Property;

public final class BThreadDao {

    private BThreadDao() {
    }

    public static final class Properties {

        public static final Property EntityID = new Property("entity_id") {
            @Override
            public Object valueOf(Object entity) {
                return ((BThread) entity).getEntityID();
            }
        };

        private Properties() {
        }
    }
}
