/*
 * Saves a picked silent-window end time. It formats the time as HH:mm, updates the shared static
 * end and combined text, persists both, and refreshes the end row's summary and the silent-mode
 * summary.
 */
package com.syledor.tapatalkpro.settings;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final EndTimeClickListener clickListener;

	EndTimeSetListener(EndTimeClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
		SimpleDateFormat formatter;
		// The picked time is set on the fragment's shared calendar only so SimpleDateFormat can
		// render it. For example, hour 7 and minute 5 become "07:05".
		this.clickListener.outer.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		this.clickListener.outer.calendar.set(Calendar.MINUTE, minute);
		formatter = new SimpleDateFormat("HH:mm");

		AppPushSettingsFragment.silentEndTime = formatter.format(this.clickListener.outer.calendar.getTime());
		// The combined text reuses the current static start, e.g. a start of "22:30" gives "22:30
		// ~ 07:05".
		AppPushSettingsFragment.timeScope = AppPushSettingsFragment.silentStartTime + " ~ " + AppPushSettingsFragment.silentEndTime;

		SharedPreferences silentEnd = this.clickListener.preferences;
		SharedPreferences.Editor editor = silentEnd.edit();
		editor.putString("silent_end", AppPushSettingsFragment.silentEndTime);
		editor.putString("time_scope", AppPushSettingsFragment.timeScope);
		// commit writes before returning, so the re-read on the next line sees the value just
		// saved.
		editor.commit();

		this.clickListener.outer.endTimePref.setSummary(this.clickListener.preferences.getString("silent_end", "08:00"));
		this.clickListener.outer.silentModePref.setSummary(AppPushSettingsFragment.timeScope);
	}

}
