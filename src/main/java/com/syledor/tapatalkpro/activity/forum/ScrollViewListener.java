package com.syledor.tapatalkpro.activity.forum;

/**
 * Told when an ObservableScrollView scrolls.
 */
public interface ScrollViewListener {
    default void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
    }
}
