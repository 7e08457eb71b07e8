/*
 * Keeps the silent window's start and end rows usable only while the silent-mode checkbox is
 * checked.
 */
package com.syledor.tapatalkpro.settings;

import android.preference.Preference;

final class SilentModeChangeListener implements Preference.OnPreferenceChangeListener {
	final AppPushSettingsFragment outer;
	SilentModeChangeListener(AppPushSettingsFragment outer){
		this.outer = outer;
	}
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		boolean silentModeChecked = (Boolean) newValue;
		// Uses the new value, not isChecked, because the checkbox has not stored the change yet
		// when this runs.
		if (silentModeChecked) {
			this.outer.startTimePref.setEnabled(true);
			this.outer.endTimePref.setEnabled(true);
		} else {
			this.outer.startTimePref.setEnabled(false);
			this.outer.endTimePref.setEnabled(false);
		}
		return true;
	}
}
