/*
 * Writes the reply checkbox state to the local push store as 1 or 0 under NT_POST.
 */
package com.syledor.tapatalkpro.settings;

import android.preference.Preference;

final class PostChangeListener implements Preference.OnPreferenceChangeListener {
	final AppPushSettingsFragment outer;

	PostChangeListener(AppPushSettingsFragment outer) {
		this.outer = outer;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		int onoff = (Boolean) newValue ? 1 : 0;
		this.outer.notificationDb.updatePushSetting("NT_POST", onoff);
		return true;
	}
}
