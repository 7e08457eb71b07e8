/*
 * Handles the follow checkbox. It sends the new state to the server as a push setting URL request
 * for the NotificationFollow key and returns true so the box keeps the value.
 */
package com.syledor.tapatalkpro.settings;

import android.preference.Preference;

import com.syledor.tapatalkpro.action.ActionRequest;
import com.syledor.tools.net.ForumUrlBuilder;

final class FollowChangeListener implements Preference.OnPreferenceChangeListener {
	final AppPushSettingsFragment outer;

	FollowChangeListener(AppPushSettingsFragment outer) {
		this.outer = outer;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		// true maps to 1 and false to 0. Nothing is written to the local push store for this row.
		int onoff = (Boolean) newValue ? 1 : 0;
		String pushFollowSettingUrl = ForumUrlBuilder.getPushSettingUrl(this.outer.activity, "NotificationFollow", onoff);
		ActionRequest.sendRequest(this.outer.activity, pushFollowSettingUrl, null);
		return true;
	}
}
