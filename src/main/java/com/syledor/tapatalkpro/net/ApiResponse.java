package com.syledor.tapatalkpro.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One server response as a map of its top-level entries. It wraps the JSON answers of the
 * directory service ({"result":bool,"message":str,"data":...}) as well as the maps of the forum
 * engine's XML-RPC answers, where strings may come as UTF-8 byte arrays.
 */
public class ApiResponse {

    private final Map<String, Object> map;
    private int statusCode = 200;

    public ApiResponse(Map map) {
        this.map = map == null ? new HashMap<String, Object>() : (Map<String, Object>) map;
    }

    /** Parses a JSON object text; a text that is not a JSON object gives an empty response. */
    public static ApiResponse parse(String json) {
        try {
            return new ApiResponse(toMap(new JSONObject(json)));
        } catch (JSONException e) {
            return new ApiResponse((Map) null);
        } catch (NullPointerException e) {
            return new ApiResponse((Map) null);
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public Object get(String key) {
        return map.get(key);
    }

    /** True when the "result" entry is true. */
    public boolean isSuccess() {
        return getBoolean("result", false);
    }

    public String getMessage() {
        return getString("message", "");
    }

    public Object getData() {
        return map.get("data");
    }

    /** The "data" entry when it is an object, else an empty map. */
    public Map<String, Object> getDataMap() {
        Object data = map.get("data");
        return data instanceof Map ? (Map<String, Object>) data : new HashMap<String, Object>();
    }

    /** True when the entry, read as the expected value's type, equals it. */
    public boolean matches(String key, Object expected) {
        if (expected instanceof Boolean) {
            return expected.equals(getBoolean(key, null));
        }
        Object value = map.get(key);
        if (expected instanceof String) {
            return expected.equals(asString(value));
        }
        if (expected instanceof Number && value != null) {
            return toLong(value, Long.MIN_VALUE) == ((Number) expected).longValue();
        }
        return expected == null ? value == null : expected.equals(value);
    }

    /** The entry as a Boolean, false when missing. */
    public Boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public Boolean getBoolean(String key, Boolean defaultValue) {
        return toBoolean(map.get(key), defaultValue);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        String s = asString(map.get(key));
        return s == null ? defaultValue : s;
    }

    public int getInt(String key, int defaultValue) {
        return (int) toLong(map.get(key), defaultValue);
    }

    // -------------------------------------------------------------- value helpers (also for data maps)

    public static Boolean toBoolean(Object value, Boolean defaultValue) {
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) return ((Number) value).intValue() != 0;
        String s = asString(value);
        if (s == null) return defaultValue;
        if ("true".equalsIgnoreCase(s) || "1".equals(s)) return true;
        if ("false".equalsIgnoreCase(s) || "0".equals(s) || s.length() == 0) return false;
        return defaultValue;
    }

    public static String asString(Object value) {
        if (value == null) return null;
        if (value instanceof byte[]) {
            try {
                return new String((byte[]) value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return new String((byte[]) value);
            }
        }
        return value.toString();
    }

    public static long toLong(Object value, long defaultValue) {
        if (value instanceof Number) return ((Number) value).longValue();
        String s = asString(value);
        if (s == null) return defaultValue;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** JSON object to HashMap, arrays to ArrayList, JSON null to null, recursively. */
    public static HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        HashMap<String, Object> result = new HashMap<String, Object>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            result.put(key, toJava(object.get(key)));
        }
        return result;
    }

    private static Object toJava(Object value) throws JSONException {
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        if (value == JSONObject.NULL) return null;
        return value;
    }

    @Override
    public String toString() {
        return "ApiResponse" + map;
    }
}
