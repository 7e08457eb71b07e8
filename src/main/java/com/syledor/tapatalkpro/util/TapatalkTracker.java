package com.syledor.tapatalkpro.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's analytics tracker. This build sends nothing anywhere: each tracked event is written
 * to the log and kept in memory (getEvents) in the order it was tracked.
 */
public final class TapatalkTracker {

    /** Which analytics back end an event is meant for. */
    public enum TrackerType {
        ALL, Flurry
    }

    /** One tracked event: its name, its properties and the back end it was meant for. */
    public static final class TrackedEvent {
        public final String name;
        public final Map<String, Object> properties;
        public final TrackerType type;

        TrackedEvent(String name, Map<String, Object> properties, TrackerType type) {
            this.name = name;
            this.properties = properties;
            this.type = type;
        }

        @Override
        public String toString() {
            return name + " " + properties + " (" + type + ")";
        }
    }

    private static TapatalkTracker instance;

    private final List<TrackedEvent> events = new ArrayList<TrackedEvent>();

    private TapatalkTracker() {
    }

    public static synchronized TapatalkTracker getInstance() {
        if (instance == null) {
            instance = new TapatalkTracker();
        }
        return instance;
    }

    /** The events tracked so far, oldest first. */
    public List<TrackedEvent> getEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<TrackedEvent>(events));
        }
    }

    private void record(String name, Map<String, ?> properties, TrackerType type) {
        Map<String, Object> props = new HashMap<String, Object>();
        if (properties != null) {
            props.putAll(properties);
        }
        TrackedEvent event = new TrackedEvent(name, props, type == null ? TrackerType.ALL : type);
        synchronized (events) {
            events.add(event);
        }
        Log.d("TapatalkTracker", event.toString());
    }

    private static Map<String, Object> props(String key, Object value) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(key, value);
        return map;
    }

    public static void trackEvent(String name, TrackerType type) {
        getInstance().record(name, null, type);
    }

    public void trackEvent(String name) {
        record(name, null, TrackerType.ALL);
    }

    public void trackEvent(String name, String label, TrackerType type) {
        record(name, props("label", label), type);
    }

    public void trackEvent(String name, Map<String, ?> properties, TrackerType type) {
        record(name, properties, type);
    }

    public void trackEventWithProperties(String name, Map<String, ?> properties, TrackerType type) {
        record(name, properties, type);
    }

    public void trackWithParams(String name, Map<String, ?> params, TrackerType type) {
        record(name, params, type);
    }

    public void track(String name) {
        record(name, null, TrackerType.ALL);
    }

    public void track(String name, TrackerType type) {
        record(name, null, type);
    }

    public void trackAmplitude(String name, TrackerType type) {
        record(name, null, type);
    }

    public void trackWithValue(String name, String key, Object value, TrackerType type) {
        record(name, props(key, value), type);
    }

    public void trackTab(int tab, TrackerType type) {
        record("tab", props("tab", tab), type);
    }

    public void trackClick(String label, TrackerType type) {
        record("click", props("label", label), type);
    }

    public void trackAction(String name, String action, TrackerType type) {
        record(name, props("action", action), type);
    }

    public void logEvent(String name) {
        record(name, null, TrackerType.ALL);
    }

    public static void logEvent(String name, TrackerType type) {
        getInstance().record(name, null, type);
    }

    public static void logAmplitudeEvent(String name, TrackerType type) {
        getInstance().record(name, null, type);
    }

    public static void logEventWithProperty(String name, String key, Object value, TrackerType type) {
        getInstance().record(name, props(key, value), type);
    }

    /** A click on a feed card: its position, its page (20 cards a page) and what was clicked. */
    public static void trackCardClick(String source, int position, int page, String target, TrackerType type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("source", source);
        map.put("position", position);
        map.put("page", page);
        map.put("target", target);
        getInstance().record("card_click", map, type);
    }
}
