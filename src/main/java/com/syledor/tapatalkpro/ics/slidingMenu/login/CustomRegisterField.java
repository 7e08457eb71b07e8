package com.syledor.tapatalkpro.ics.slidingMenu.login;

import java.io.Serializable;

/**
 * One extra field of a forum's register form, as prefetch_account lists it. type is "input" or
 * "textarea" (typed text), "drop" or "radio" (one choice) and "cbox" (several choices, joined with
 * commas); options lists the choices as "key=label|key=label". prefetchValue is the value the form
 * holds and sends: RegisterFieldPrefetcher fills it ahead, the user may change it.
 */
public class CustomRegisterField implements Serializable {
    private static final long serialVersionUID = 1L;

    public String key;
    public String name;
    public String description;
    public String type;
    public String options;
    public String defaultValue;
    public String prefetchValue;

    public boolean isMultiChoice() {
        return "cbox".equals(type);
    }

    public boolean isChoice() {
        return "drop".equals(type) || "radio".equals(type) || isMultiChoice();
    }
}
