/*
 * Opens a 24-hour time picker for the start of the silent window. The picker starts at the time
 * the fragment captured when it was created.
 */
package com.syledor.tapatalkpro.settings;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.preference.Preference;

final class StartTimeClickListener implements Preference.OnPreferenceClickListener {
	final AppPushSettingsFragment outer;
	final SharedPreferences preferences;

	StartTimeClickListener(AppPushSettingsFragment outer, SharedPreferences preferences) {
		this.outer = outer;
		this.preferences = preferences;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// The StartTimeSetListener reaches the preferences file through this instance.
		TimePickerDialog timePickerDialog = new TimePickerDialog(this.outer.activity,
				new StartTimeSetListener(this), this.outer.hour, this.outer.minute, true);
		timePickerDialog.show();
		return true;
	}
}
