package com.syledor.tools.analytics;

import com.syledor.tapatalkpro.util.TapatalkTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen and event analytics of the directory screens, recorded through TapatalkTracker.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void trackEvent(String name, String label) {
        TapatalkTracker.getInstance().trackEvent(name, label, TapatalkTracker.TrackerType.ALL);
    }

    public static void trackScreen(String screen) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("screen", screen);
        TapatalkTracker.getInstance().trackEvent("screen_view", props, TapatalkTracker.TrackerType.ALL);
    }

    /** An event for a forum's own analytics account (its GA id). */
    public static void logEvent(String name, String gaId) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("ga", gaId);
        TapatalkTracker.getInstance().trackEvent(name, props, TapatalkTracker.TrackerType.ALL);
    }

    /** An event of a forum, labelled with the forum's id. */
    public static void trackEvent(com.syledor.tapatalkpro.bean.TapatalkForum forum, String name) {
        trackEvent(name, forum == null ? "" : String.valueOf(forum.getId()));
    }

    /** An event for the forum's own analytics account, with the forum's id. */
    public static void logForumEvent(com.syledor.tapatalkpro.bean.TapatalkForum forum, String name) {
        Map<String, Object> props = new HashMap<String, Object>();
        if (forum != null) {
            props.put("forum_id", forum.getId());
            props.put("ga", forum.getGa());
        }
        TapatalkTracker.getInstance().trackEvent(name, props, TapatalkTracker.TrackerType.ALL);
    }
}
