/*
 * Turns a click on whatever view it is set on into expanding the activity's floating menu.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.view.View;

final class ExpandFloatingMenuClickListener implements View.OnClickListener {
    /**
     * Read on each click; floatingMenu is dereferenced without a null check.
     */
    final SlidingMenuActivity activity;

    ExpandFloatingMenuClickListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Clicking the view expands the floating menu.
        this.activity.floatingMenu.setExpanded(true);
    }
}
