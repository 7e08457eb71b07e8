/*
 * Reacts to the master push switch by enabling or disabling every settings category the fragment
 * has built. It then sends the new on or off state for the NT_ALL key to the server as a push
 * setting URL request.
 */
package com.syledor.tapatalkpro.settings;

import android.preference.Preference;

import com.syledor.tapatalkpro.action.ActionRequest;
import com.syledor.tools.net.ForumUrlBuilder;

final class AllPushChangeListener implements Preference.OnPreferenceChangeListener {
	final AppPushSettingsFragment outer;

	AllPushChangeListener(AppPushSettingsFragment outer) {
		this.outer = outer;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		Boolean enableAll = (Boolean) newValue;
		// Each category is null-checked because the fragment only assigns them while building its
		// screen, so any category not yet built is skipped instead of failing.
		if (this.outer.followCategory != null) {
			this.outer.followCategory.setEnabled(enableAll);
		}

		if (this.outer.newTopicCategory != null) {
			this.outer.newTopicCategory.setEnabled(enableAll);
		}

		if (this.outer.alertCategory != null) {
			this.outer.alertCategory.setEnabled(enableAll);
		}

		if (this.outer.networkCategory != null) {
			this.outer.networkCategory.setEnabled(enableAll);
		}

		if (this.outer.otherCategory != null) {
			this.outer.otherCategory.setEnabled(enableAll);
		}

		if (this.outer.alsoNotifyCategory != null) {
			this.outer.alsoNotifyCategory.setEnabled(enableAll);
		}
		// true maps to 1 and false to 0, the numeric form the URL builder takes. Returning true
		// lets the switch store the new value as well.
		int onoff = (Boolean) newValue ? 1 : 0;
		String pushSettingUrl = ForumUrlBuilder.getPushSettingUrl(this.outer.activity, "NT_ALL", onoff);
		ActionRequest.sendRequest(this.outer.activity, pushSettingUrl, null);
		return true;
	}
}
