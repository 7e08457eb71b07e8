/*
 * Opens the advanced settings screen for one forum when its row in the notification settings list
 * is tapped. It sends the forum_notification channel, the forum object and its name as extras.
 */
package com.syledor.tapatalkpro.settings;

import android.content.Intent;
import android.preference.Preference;

import com.syledor.tapatalkpro.bean.TapatalkForum;

final class ForumNotificationClickListener implements Preference.OnPreferenceClickListener {

    final NotificationSettingsFragment fragment;
    final TapatalkForum forum;

    ForumNotificationClickListener(NotificationSettingsFragment fragment, TapatalkForum forum) {
        this.fragment = fragment;
        this.forum = forum;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent();
        // The activity is read from the fragment when the click happens, not when the listener is
        // built.
        intent.setClass(fragment.activity, AdvanceSettingActivity.class);
        intent.putExtra("channel", "forum_notification");
        intent.putExtra("tapatalkforum", forum);
        intent.putExtra("forum_name", forum.getName());
        fragment.activity.startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }
}
