/*
 * Holds the fixed label strings of tracked events; the private constructor blocks any instance.
 */
package com.syledor.constants;

/** Labels of tracked events. */
public final class TrackerLabels {
    public static final String TOPIC_CARD = "Topic Card";
    public static final String HOME_TAB_TOPIC_CARD = "Home Tab Topic Card";

    private TrackerLabels() {
    }
}
