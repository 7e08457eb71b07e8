package com.syledor.tapatalkpro.util;

/**
 * Names of the forum events sent to analytics.
 */
public final class TrackEvents {

    /** A private message was opened. */
    public static final String PM_VIEW = "pm_view";

    private TrackEvents() {
    }
}
