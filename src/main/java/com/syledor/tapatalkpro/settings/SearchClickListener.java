/*
 * Opens the search screen with an empty query and the isfromaddmore flag set, from the add-more
 * row of the feed settings list.
 */
package com.syledor.tapatalkpro.settings;

import android.content.Intent;
import android.preference.Preference;

import com.syledor.tapatalkpro.directory.search.TKSearchContainerActivity;

final class SearchClickListener implements Preference.OnPreferenceClickListener {

    final FeedForumListFragment fragment;

    SearchClickListener(FeedForumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(fragment.activity, TKSearchContainerActivity.class);
        intent.putExtra("queryKeyword", "");
        intent.putExtra("isfromaddmore",true);
        // Starts the search through the fragment, while the intent is built with the fragment's
        // activity as context.
        fragment.startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }
}
