/*
 * Handles the new-topic row. It sends the new state for the NT_FOLLOW key to the server as a push
 * setting URL request.
 */
package com.syledor.tapatalkpro.settings;

import android.preference.Preference;

import com.syledor.tapatalkpro.action.ActionRequest;
import com.syledor.tools.net.ForumUrlBuilder;

final class NewTopicChangeListener implements Preference.OnPreferenceChangeListener {
	final AppPushSettingsFragment outer;

	NewTopicChangeListener(AppPushSettingsFragment outer) {
		this.outer = outer;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		// A checked box gives 1 and an unchecked box gives 0. Returning true lets the row persist
		// the value locally.
		int onoff = (Boolean) newValue ? 1 : 0;
		String pushFollowTopicSettingUrl = ForumUrlBuilder.getPushSettingUrl(this.outer.activity, "NT_FOLLOW", onoff);
		ActionRequest.sendRequest(this.outer.activity, pushFollowTopicSettingUrl, null);
		return true;
	}
}
