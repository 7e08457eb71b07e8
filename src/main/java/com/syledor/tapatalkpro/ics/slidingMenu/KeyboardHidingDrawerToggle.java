/*
 * Drawer toggle for the sliding-menu screen that hides the soft keyboard and collapses the
 * floating menu each time the drawer opens; closing gets only the default handling.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.syledor.tapatalkpro.util.StringUtil;

final class KeyboardHidingDrawerToggle extends ActionBarDrawerToggle {
    final SlidingMenuActivity activity;

    KeyboardHidingDrawerToggle(final SlidingMenuActivity activity, final Activity hostActivity, final DrawerLayout drawerLayout, final Toolbar toolbar, final int openDrawerContentDescRes, final int closeDrawerContentDescRes) {
        super(hostActivity, drawerLayout, toolbar, 0, 0);
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed(final View view) {
        super.onDrawerClosed(view);
    }

    @Override
    public final void onDrawerOpened(final View view) {
        // The keyboard is hidden and the floating menu collapsed before the default open handling
        // runs, so neither stays over the opened drawer.
        StringUtil.hideKeyboard(this.activity, view);
        if (this.activity.floatingMenu != null) {
            this.activity.floatingMenu.setCollapsed(true);
        }
        super.onDrawerOpened(view);
    }
}
