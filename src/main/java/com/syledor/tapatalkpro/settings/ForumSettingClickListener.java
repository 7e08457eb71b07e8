/*
 * Opens the advanced settings screen for one subscribed forum from the feed settings list,
 * selecting the site_feedsettings channel.
 */
package com.syledor.tapatalkpro.settings;

import android.content.Intent;
import android.preference.Preference;

import com.syledor.tapatalkpro.bean.TapatalkForum;

final class ForumSettingClickListener implements Preference.OnPreferenceClickListener {

    final FeedForumListFragment fragment;
    final TapatalkForum forum;

    ForumSettingClickListener(FeedForumListFragment fragment, TapatalkForum forum) {
        this.fragment = fragment;
        this.forum = forum;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Unlike the notification listeners, it adds no forum_name extra; only the channel and the
        // forum object are passed.
        Intent intent = new Intent(fragment.activity, AdvanceSettingActivity.class);
        intent.putExtra("channel", "site_feedsettings");
        intent.putExtra("tapatalkforum", forum);
        fragment.activity.startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }
}
