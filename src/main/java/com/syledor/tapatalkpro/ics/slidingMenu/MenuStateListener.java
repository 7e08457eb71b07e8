package com.syledor.tapatalkpro.ics.slidingMenu;

/** Gets the selected tab id and the blog-only state of the forum home screen. */
public interface MenuStateListener {
    void getIndex(int menuId);

    void isBlogOnly();
}
