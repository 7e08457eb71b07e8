package com.syledor.tapatalkpro.cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stored push notifications (kept in memory for the process): a notification stays until the
 * screen it points at has been shown.
 */
public class PushNotificationDao {
    /** Notifications older than this are dropped by deleteOutdated. */
    static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    private final List<PushNotification> rows = new ArrayList<PushNotification>();
    private long nextId = 1;

    public synchronized void insert(PushNotification notification) {
        if (notification.getId() == null) {
            notification.setId(nextId++);
        }
        rows.add(notification);
    }

    /** Removes the row with the same id (or the same object when it has no id). */
    public synchronized void delete(PushNotification notification) {
        if (notification == null) {
            return;
        }
        Iterator<PushNotification> it = rows.iterator();
        while (it.hasNext()) {
            PushNotification row = it.next();
            if (row == notification || (notification.getId() != null && notification.getId().equals(row.getId()))) {
                it.remove();
            }
        }
    }

    public synchronized void deleteById(long id) {
        Iterator<PushNotification> it = rows.iterator();
        while (it.hasNext()) {
            Long rowId = it.next().getId();
            if (rowId != null && rowId.longValue() == id) {
                it.remove();
            }
        }
    }

    public synchronized List<PushNotification> queryByTypes(List<String> types) {
        ArrayList<PushNotification> result = new ArrayList<PushNotification>();
        for (PushNotification row : rows) {
            if (types.contains(row.getType())) {
                result.add(row);
            }
        }
        return result;
    }

    public synchronized void deleteOutdated() {
        long limit = System.currentTimeMillis() - MAX_AGE_MS;
        Iterator<PushNotification> it = rows.iterator();
        while (it.hasNext()) {
            if (it.next().getTime() < limit) {
                it.remove();
            }
        }
    }
}
