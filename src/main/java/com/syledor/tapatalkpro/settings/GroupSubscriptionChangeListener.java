/*
 * Handles the group subscriptions switch. Because that switch is not persisted by the preference
 * framework, this listener stores its new state in the remote cache preference file.
 */
package com.syledor.tapatalkpro.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

final class GroupSubscriptionChangeListener implements Preference.OnPreferenceChangeListener{
	final AppPushSettingsFragment outer;
	GroupSubscriptionChangeListener(AppPushSettingsFragment outer){
		this.outer = outer;
	}
	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		SharedPreferences preferences = this.outer.activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE);
		   SharedPreferences.Editor edit = preferences.edit();
		   // The key matches the switch's own key, and apply saves the value without blocking.
		   edit.putBoolean("pushsettings_group_sbscriptions_local", (Boolean) newValue);
		   edit.apply();
		return true;
	}
}
