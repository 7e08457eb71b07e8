/*
 * Gives a TabLayout a listener that meets the interface but reacts to no tab change, so tab events
 * it receives change no activity state.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.support.design.widget.TabLayout;

/**
 * Tab listener whose select, unselect and reselect callbacks all do nothing.
 */
final class EmptyTabSelectedListener implements TabLayout.OnTabSelectedListener {
    /**
     * Stored only; none of the three callbacks reads it.
     */
    final SlidingMenuActivity activity;

    EmptyTabSelectedListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    /**
     * Tapping the already selected tab triggers no refresh here.
     */
    @Override
    public final void onTabReselected(final TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(final TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(final TabLayout.Tab tab) {
    }
}
