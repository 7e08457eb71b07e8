package com.syledor.tapatalkpro.forum.sso;

import android.app.Activity;

import com.syledor.tapatalkpro.bean.TapatalkForum;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Single sign-on of the app account into followed forums: the forums that a sign-in was started
 * for, until they are removed.
 */
public class SsoManager {

    private static SsoManager instance;
    private final Set<Integer> started = new LinkedHashSet<Integer>();

    public static synchronized SsoManager getInstance() {
        if (instance == null) {
            instance = new SsoManager();
        }
        return instance;
    }

    /** Starts signing the app account into the forum. */
    public synchronized void autoSso(Activity activity, TapatalkForum forum) {
        if (forum != null && forum.getId() != null) {
            started.add(forum.getId());
        }
    }

    public synchronized boolean isStarted(TapatalkForum forum) {
        return forum != null && started.contains(forum.getId());
    }

    public synchronized void removeForum(TapatalkForum forum) {
        if (forum != null) {
            started.remove(forum.getId());
        }
    }
}
