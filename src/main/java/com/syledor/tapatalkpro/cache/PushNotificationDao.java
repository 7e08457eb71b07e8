package com.syledor.tapatalkpro.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The stored push notifications (kept until the user has seen what each points at).
 */
public class PushNotificationDao {

    /** Notifications older than this are outdated. */
    static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    private final LinkedHashMap<Long, PushNotification> rows = new LinkedHashMap<Long, PushNotification>();
    private long nextId = 1;

    /** Stores a notification; one without an id gets the next free id. */
    public synchronized long insert(PushNotification notification) {
        if (notification.getId() == null) {
            notification.setId(nextId++);
        } else {
            nextId = Math.max(nextId, notification.getId() + 1);
        }
        rows.put(notification.getId(), notification);
        return notification.getId();
    }

    public synchronized void delete(PushNotification notification) {
        if (notification != null && notification.getId() != null) {
            rows.remove(notification.getId());
        }
    }

    public synchronized void deleteById(long id) {
        rows.remove(id);
    }

    /** Removes the notifications older than a week. */
    public synchronized void deleteOutdated() {
        long limit = System.currentTimeMillis() - MAX_AGE_MS;
        List<Long> old = new ArrayList<Long>();
        for (PushNotification n : rows.values()) {
            if (n.getTime() > 0 && n.getTime() < limit) {
                old.add(n.getId());
            }
        }
        for (Long id : old) {
            rows.remove(id);
        }
    }

    /** The notifications whose type is one of types. */
    public synchronized List<PushNotification> queryByTypes(List<String> types) {
        ArrayList<PushNotification> result = new ArrayList<PushNotification>();
        for (PushNotification n : rows.values()) {
            if (types.contains(n.getType())) {
                result.add(n);
            }
        }
        return result;
    }

    public synchronized List<PushNotification> loadAll() {
        return new ArrayList<PushNotification>(rows.values());
    }
}
