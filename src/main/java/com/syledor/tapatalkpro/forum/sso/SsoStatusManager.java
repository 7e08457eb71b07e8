/*
 * Keeps one shared list of sign-on listeners and calls each one on a change or a reset. Every
 * method is synchronized on the instance.
 */
package com.syledor.tapatalkpro.forum.sso;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;

import java.util.ArrayList;
import java.util.List;

/** Keeps the screens that listen to sign-on state changes and tells them of each change. */
public class SsoStatusManager {
    private static final SsoStatusManager INSTANCE = new SsoStatusManager();
    private final List<SsoStatusListener> listeners = new ArrayList<>();

    public static SsoStatusManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(SsoStatusListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called once per
        // notification.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(SsoStatusListener listener) {
        listeners.remove(listener);
    }

    public synchronized void notifyChanged(TapatalkForum forum, ForumStatus status) {
        // Iterates over a copy, so a listener may register or unregister from inside its callback
        // without a ConcurrentModificationException.
        for (SsoStatusListener listener : new ArrayList<>(listeners)) {
            listener.onForumStatusChanged(forum, status);
        }
    }

    public synchronized void notifyReset() {
        for (SsoStatusListener listener : new ArrayList<>(listeners)) {
            listener.onSsoStatusReset();
        }
    }
}
