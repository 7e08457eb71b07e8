package com.syledor.tapatalkpro.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * An event posted on the default EventBus. Subscribers match it by its name and read its extras
 * by key (see EventHelper for the names and keys in use). Primitive extras are stored boxed.
 */
public class BusEvent {

    private final String name;
    private final HashMap<String, Object> data = new HashMap<String, Object>();

    public BusEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getEventName() {
        return name;
    }

    /** The extras, live: changes to the map change the event. */
    public HashMap<String, Object> getData() {
        return data;
    }

    public HashMap<String, Object> getParams() {
        return data;
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public void putAll(Map<String, ?> values) {
        data.putAll(values);
    }

    /** The extra as a String, or null when absent or not a String. */
    public String getString(String key) {
        Object value = data.get(key);
        return value instanceof String ? (String) value : null;
    }

    /** The extra as an int, or 0 when absent or not a number. */
    public int getInt(String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** The extra as a boolean, or false when absent or not a Boolean. */
    public boolean getBoolean(String key) {
        Object value = data.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    @Override
    public String toString() {
        return "BusEvent{" + name + ", " + data + "}";
    }
}
