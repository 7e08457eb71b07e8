/*
 * Handles the blog push checkbox. It writes 1 or 0 to the local push store under NT_BLOG, then
 * caches the same value as a boolean in the remote cache preference file.
 */
package com.syledor.tapatalkpro.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

final class BlogChangeListener implements Preference.OnPreferenceChangeListener {
	final AppPushSettingsFragment outer;

	BlogChangeListener(AppPushSettingsFragment outer) {
		this.outer = outer;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		// A checked box gives 1 and an unchecked box gives 0. apply below saves the cached flag
		// without blocking the click.
		int onoff = (Boolean) newValue ? 1 : 0;
		this.outer.notificationDb.updatePushSetting("NT_BLOG", onoff);
		SharedPreferences preferences = this.outer.activity.getSharedPreferences("pushsetting_remote_cache",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean("NT_BLOG", (Boolean) newValue);
		edit.apply();
		return true;
	}
}
