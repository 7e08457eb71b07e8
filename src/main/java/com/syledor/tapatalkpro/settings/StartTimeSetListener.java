/*
 * Saves a picked silent-window start time. It formats the time as HH:mm, updates the shared static
 * start and combined text, persists both, and refreshes the start row's summary and the
 * silent-mode summary.
 */
package com.syledor.tapatalkpro.settings;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener{
	final StartTimeClickListener clickListener;
	StartTimeSetListener(StartTimeClickListener clickListener){
		this.clickListener = clickListener;
	}
	@Override
	public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
		SimpleDateFormat formatter;
		// The fragment's shared calendar only carries the picked time for formatting. For example,
		// hour 22 and minute 30 become "22:30".
		this.clickListener.outer.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		this.clickListener.outer.calendar.set(Calendar.MINUTE, minute);

		formatter = new SimpleDateFormat("HH:mm");
		AppPushSettingsFragment.silentStartTime = formatter.format(this.clickListener.outer.calendar.getTime());
		// The combined text pairs the new start with the current static end, e.g. "22:30 ~ 08:00".
		AppPushSettingsFragment.timeScope = AppPushSettingsFragment.silentStartTime + " ~ " + AppPushSettingsFragment.silentEndTime;
		SharedPreferences silentStartPreferences = this.clickListener.preferences;
		SharedPreferences.Editor editor = silentStartPreferences.edit();
		editor.putString("silent_begin", AppPushSettingsFragment.silentStartTime);
		editor.putString("time_scope", AppPushSettingsFragment.timeScope);
		// commit finishes writing before returning, so the re-read below returns the new start.
		editor.commit();
		this.clickListener.outer.startTimePref.setSummary(this.clickListener.preferences.getString("silent_begin", "00:00"));
		this.clickListener.outer.silentModePref.setSummary(AppPushSettingsFragment.timeScope);
	}
}
