package com.syledor.tapatalkpro.ics.slidingMenu;

/** Told by SlidingMenuActivity whether its app bar is fully expanded (offset 0) or not. */
public interface OffsetListener {
    void onExpanded();

    void onCollapsed();
}
