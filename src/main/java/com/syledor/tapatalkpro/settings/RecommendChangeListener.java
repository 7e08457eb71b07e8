/*
 * Handles the recommendations checkbox. It writes 1 or 0 to the local push store, caches the
 * boolean in the remote cache file and then records an event.
 */
package com.syledor.tapatalkpro.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

import com.syledor.tapatalkpro.util.EventHelper;

final class RecommendChangeListener implements Preference.OnPreferenceChangeListener {
	final AppPushSettingsFragment outer;

	RecommendChangeListener(AppPushSettingsFragment outer) {
		this.outer = outer;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		int onoff = (Boolean) newValue ? 1 : 0;
		// The store key differs from the row's own key. The cache entry below uses the row's key
		// instead.
		this.outer.notificationDb.updatePushSetting("NotificationRecommendedTopic", onoff);
		SharedPreferences preferences = this.outer.activity.getSharedPreferences("pushsetting_remote_cache",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean("pushsetting_recommend_topic", (Boolean) newValue);
		edit.apply();
		// Runs on every change, whether the box was checked or unchecked.
		EventHelper.recommendationsSetting();
		return true;
	}
}
