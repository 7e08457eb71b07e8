/*
 * Copies a string-keyed map of config values once and then reads entries leniently as flags, ints
 * or strings. Each read falls back to the caller's default when a key is missing or its value
 * doesn't fit the asked type. Because byte arrays become strings at construction, reads never see
 * a byte[].
 */
package com.syledor.tapatalkpro.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A forum's configuration as its get_config answer gives it. Values come as Boolean, Integer,
 * String or byte[] (base64 strings); "1"/"0" strings count as flags too.
 */
public class ForumConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private HashMap<String, Object> values = new HashMap<String, Object>();

    public ForumConfig() {
    }

    public ForumConfig(HashMap<String, Object> map) {
        if (map != null) {
            for (String key : map.keySet()) {
                Object value = map.get(key);
                // Decoded with the platform default charset.
                if (value instanceof byte[]) {
                    value = new String((byte[]) value);
                }
                // Values that are not Serializable are dropped, and their keys then read as
                // missing.
                if (value instanceof Serializable) {
                    values.put(key, value);
                }
            }
        }
    }

    public boolean getBoolean(String key, boolean def) {
        Object value = values.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // Any nonzero number counts as true; for example, 0.5 truncates to 0 and gives false.
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            String s = ((String) value).trim();
            // Trimming lets " 1 " count as true; other text such as "yes" falls through to def.
            if (s.equals("1") || s.equalsIgnoreCase("true")) {
                return true;
            }
            if (s.equals("0") || s.equalsIgnoreCase("false")) {
                return false;
            }
        }
        return def;
    }

    public int getInt(String key, int def) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // For example, " 12 " gives 12, while "1.5" throws and gives def; a Boolean value
                // also gives def.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    public String getString(String key) {
        Object value = values.get(key);
        // Non-string values are rendered with String.valueOf (Integer 3 gives "3"); a missing key
        // gives null.
        return value == null ? null : String.valueOf(value);
    }

    public boolean isGuestOkay() {
        return getBoolean("guest_okay", false);
    }
}
