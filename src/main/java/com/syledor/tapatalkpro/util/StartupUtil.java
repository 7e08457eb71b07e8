package com.syledor.tapatalkpro.util;

/**
 * The state of the current app start: whether the start-up work (sign-in, first sync) has run.
 * initStartup() puts it back to a fresh start, e.g. after sign-out.
 */
public final class StartupUtil {

    private static boolean started;

    private StartupUtil() {
    }

    public static synchronized void initStartup() {
        started = false;
    }

    public static synchronized boolean isStarted() {
        return started;
    }

    public static synchronized void setStarted() {
        started = true;
    }
}
