package com.syledor.tapatalkpro.adapter.forum;

/** The topic list types of the forum home tabs, each naming the forum method that loads it. */
public final class TabTypeConstants {
    public static final String TYPE_UNREAD = "get_unread_topic";
    public static final String TYPE_SUBSCRIBED = "get_subscribed_topic";
    public static final String TYPE_PARTICIPATED = "get_participated_topic";

    private TabTypeConstants() {
    }
}
