package com.syledor.tapatalkpro.settings;

import android.preference.Preference;

/**
 * Writes the forum-post checkbox state to the local push store as 1 or 0 under NT_TOPIC.
 */
final class TopicChangeListener implements Preference.OnPreferenceChangeListener {
	final AppPushSettingsFragment outer;

	TopicChangeListener(AppPushSettingsFragment outer){
		this.outer = outer;
	}
	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		int onoff = (Boolean) newValue ? 1 : 0;
		this.outer.notificationDb.updatePushSetting("NT_TOPIC", onoff);
		return true;
	}
}
