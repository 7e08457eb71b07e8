package com.syledor.tapatalkpro.activity.directory.ics;

/** Told when the home screen's app bar is fully expanded or (partly) collapsed. */
public interface OffsetListener {
    void onExpanded();

    void onCollapsed();
}
