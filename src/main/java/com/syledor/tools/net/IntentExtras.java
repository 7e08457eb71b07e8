/*
 * Wraps an intent's extras (an empty bundle when the intent or its extras are null) and reads
 * values with type conversion and a caller's default, so an absent or mistyped extra gives the
 * default instead of an exception.
 */
package com.syledor.tools.net;

import android.content.Intent;
import android.os.Bundle;

/** Reads an intent's extras with defaults, also when the intent or its extras are missing. */
public class IntentExtras {
    private final Bundle extras;

    public IntentExtras(Intent intent) {
        this.extras = intent == null || intent.getExtras() == null ? new Bundle() : intent.getExtras();
    }

    /** True when the extra is present and, if it is a boolean, true. */
    public boolean getFlag(String key) {
        if (!extras.containsKey(key)) {
            return false;
        }
        Object value = extras.get(key);
        // Any non-Boolean value counts as set: a stored string "no" gives true, while Boolean
        // false gives false.
        return !(value instanceof Boolean) || (Boolean) value;
    }

    public String getString(String key, String defaultValue) {
        Object value = extras.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = extras.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // Only a case-insensitive "true" gives true; any other string, such as "1", gives
            // false, not the default.
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object value = extras.get(key);
        if (value instanceof Number) {
            // Narrows other numeric types, so a Double 3.9 reads as 3.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Trimmed, so " 42 " reads as 42; "4.2" or a value outside int range fails to
                // parse and yields the default.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
