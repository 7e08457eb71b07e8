/*
 * Opens the new-user welcome screen when the intro row of the feed settings list is tapped; no
 * extras are passed.
 */
package com.syledor.tapatalkpro.settings;

import android.content.Intent;
import android.preference.Preference;

import com.syledor.tapatalkpro.onboarding.welcome.NewUserWelcomeActivity;

final class WelcomeClickListener implements Preference.OnPreferenceClickListener {

    final FeedForumListFragment fragment;

    WelcomeClickListener(FeedForumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent();
        intent.setClass(fragment.activity, NewUserWelcomeActivity.class);
        fragment.activity.startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }
}
