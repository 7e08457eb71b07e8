package com.syledor.tapatalkpro.ics.slidingMenu;

/** Marks a tab fragment over which the forum home screen hides its floating menu. */
public interface NoFloatingFragment {
}
