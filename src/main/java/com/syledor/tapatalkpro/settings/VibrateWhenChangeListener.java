/*
 * Keeps the vibrate list's summary showing the label of the newly chosen option, then lets the
 * framework store the new value.
 */
package com.syledor.tapatalkpro.settings;

import android.preference.ListPreference;
import android.preference.Preference;

final class VibrateWhenChangeListener implements Preference.OnPreferenceChangeListener {
	final AppPushSettingsFragment outer;
	final ListPreference listPreference;
	VibrateWhenChangeListener(AppPushSettingsFragment outer, ListPreference listPreference){
		this.outer = outer;
		this.listPreference = listPreference;
	}
	@Override
	public final boolean onPreferenceChange(Preference argPreference, Object newValue) {
		// The index is found by matching the chosen value in the list's values array. That index
		// then selects the label from the parallel entries array, e.g. a value at index 1 shows
		// the second label.
		int index = this.listPreference.findIndexOfValue(newValue.toString());
		CharSequence[] entries = this.listPreference.getEntries();
		argPreference.setSummary(entries[index]);
		return true;
	}
}
