/*
 * Opens a 24-hour time picker for the end of the silent window. The picker starts at the hour and
 * minute the fragment captured when it was created, and reports back to an EndTimeSetListener.
 */
package com.syledor.tapatalkpro.settings;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.preference.Preference;

final class EndTimeClickListener implements Preference.OnPreferenceClickListener {
	final AppPushSettingsFragment outer;
	final SharedPreferences preferences;

	EndTimeClickListener(AppPushSettingsFragment outer, SharedPreferences preferences) {
		this.outer = outer;
		this.preferences = preferences;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// The preferences object is kept here so the set listener can reach it through this
		// instance.
		TimePickerDialog timePickerDialog = new TimePickerDialog(this.outer.activity,
				new EndTimeSetListener(this), this.outer.hour, this.outer.minute, true);
		timePickerDialog.show();
		return true;
	}
}
