/*
 * Sends named analytics events to FlurryAgent, with an optional single key/value parameter.
 */
package com.syledor.tapatalkpro.util;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

public final class FlurryLogger {
    static void logEvent(String name) {
        try {
            // Any analytics failure is ignored here.
            FlurryAgent.logEvent(name);
        } catch (Exception e) {
        }
    }

    static void logEventWithParam(String name, String key, String value) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        // Unlike logEvent, exceptions here are not caught.
        FlurryAgent.logEvent(name, map);
    }
}
