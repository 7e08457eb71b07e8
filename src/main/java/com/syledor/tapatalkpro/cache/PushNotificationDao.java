package com.syledor.tapatalkpro.cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The push notifications the app has shown and not yet cleared, by id. */
public class PushNotificationDao {
    /** Notifications older than this are dropped by deleteOutdated. */
    static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(7);

    private final LinkedHashMap<Long, PushNotification> notifications = new LinkedHashMap<>();
    private long nextId = 1;

    public synchronized void insert(PushNotification notification) {
        if (notification.getId() == null) {
            notification.setId(nextId++);
        }
        notifications.put(notification.getId(), notification);
    }

    public synchronized List<PushNotification> queryByTypes(List<String> types) {
        ArrayList<PushNotification> result = new ArrayList<>();
        for (PushNotification n : notifications.values()) {
            if (types.contains(n.getType())) {
                result.add(n);
            }
        }
        return result;
    }

    public synchronized void deleteById(long id) {
        notifications.remove(id);
    }

    public synchronized void delete(PushNotification notification) {
        if (notification != null && notification.getId() != null) {
            notifications.remove(notification.getId());
        }
    }

    /** Drops notifications with a time older than MAX_AGE_MILLIS. */
    public synchronized void deleteOutdated() {
        long limit = System.currentTimeMillis() - MAX_AGE_MILLIS;
        for (Iterator<PushNotification> it = notifications.values().iterator(); it.hasNext(); ) {
            PushNotification n = it.next();
            if (n.getTime() > 0 && n.getTime() < limit) {
                it.remove();
            }
        }
    }
}
