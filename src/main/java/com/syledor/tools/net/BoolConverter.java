package com.syledor.tools.net;

import com.syledor.tapatalkpro.net.ApiResponse;

/** Conversions between the flag forms of server answers and settings: Boolean, 1/0, "1"/"true", UTF-8 bytes. */
public class BoolConverter {

    public static int toInt(boolean value) {
        return value ? 1 : 0;
    }

    /** true for Boolean true, a non-zero number, "1" or "true"; false otherwise. */
    public static boolean toBoolean(Object value) {
        return ApiResponse.toBoolean(value, false);
    }

    /** The string form of a value; byte arrays are read as UTF-8; null gives "". */
    public static String asString(Object value) {
        String s = ApiResponse.asString(value);
        return s == null ? "" : s;
    }
}
