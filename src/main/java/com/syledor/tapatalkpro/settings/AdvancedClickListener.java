/*
 * Opens the advanced notification settings screen when its row is tapped. It passes a channel name
 * in the launching Intent and returns true so the click counts as handled.
 */
package com.syledor.tapatalkpro.settings;

import android.content.Intent;
import android.preference.Preference;

final class AdvancedClickListener implements Preference.OnPreferenceClickListener {
	final AppPushSettingsFragment outer;

	AdvancedClickListener(AppPushSettingsFragment outer) {
		this.outer = outer;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(this.outer.activity, AdvanceSettingActivity.class);
		intent.putExtra("channel", "forum_list_notification");
		this.outer.activity.startActivity(intent);
		return true;
	}
}
