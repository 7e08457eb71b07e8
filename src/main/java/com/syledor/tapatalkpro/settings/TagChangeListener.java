package com.syledor.tapatalkpro.settings;

import android.preference.Preference;

/**
 * Writes the mention checkbox state to the local push store as 1 or 0 under NT_TAG.
 */
final class TagChangeListener implements Preference.OnPreferenceChangeListener {
	final AppPushSettingsFragment outer;

	TagChangeListener(AppPushSettingsFragment outer) {
		this.outer = outer;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		int onoff = (Boolean) newValue ? 1 : 0;
		this.outer.notificationDb.updatePushSetting("NT_TAG", onoff);
		return true;
	}
}
