package com.syledor.tapatalkpro.link;

/** Extras of an app link handed to the home screen: its type, and the type's own extras. */
public final class LinkParams {

    public static final String KEY_TYPE = "link_type";
    public static final String TYPE_PROFILE = "profile";
    public static final String TYPE_SEARCH = "search";

    private LinkParams() {
    }
}
