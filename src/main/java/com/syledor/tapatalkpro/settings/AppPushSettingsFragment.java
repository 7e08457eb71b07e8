/*
 * Builds the push notification settings screen in code once the host activity exists, as a set of
 * preference categories under one master switch. Each row gets a small listener object that holds
 * this fragment and reads its package-visible fields. Those fields are therefore state shared with
 * the listeners: the categories the master switch toggles, the local store that per-type
 * checkboxes write to, the activity used for requests and dialogs, and the silent-mode rows whose
 * summaries the time pickers rewrite. The silent window's start, end and combined text are static,
 * so they outlive any one fragment instance.
 */
package com.syledor.tapatalkpro.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.RingtonePreference;
import android.preference.SwitchPreference;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.syledor.tapatalkpro.action.PushSettingStore;
import com.syledor.tapatalkpro.ics.tapatalkid.GooglePlayServicesChecker;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.view.CustomSwitchPreference;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.Calendar;

public final class AppPushSettingsFragment extends PreferenceFragment {

	/**
	 * The categories are left package-visible so the master switch listener can enable or disable
	 * them. Each is assigned once, while the screen is built.
	 */
	PreferenceCategory otherCategory;
	PreferenceCategory followCategory;
	PreferenceCategory alertCategory;
	PreferenceCategory alsoNotifyCategory;
	/**
	 * Start and end rows of the silent window. The silent-mode listener enables or disables them,
	 * and the time-set listeners rewrite their summaries.
	 */
	Preference startTimePref;
	PreferenceCategory newTopicCategory;
	Preference endTimePref;
	/**
	 * Local store that the pm, like, quote, mention, reply, topic, blog and recommend listeners
	 * write 1 or 0 to, under each type's key.
	 */
	PushSettingStore notificationDb;
	/**
	 * Host activity, cast from getActivity in onActivityCreated. Listeners use it as the Context
	 * for requests, dialogs and shared preferences.
	 */
	AppCompatActivity activity;
	/**
	 * Text shown under the silent-mode checkbox, built as start + " ~ " + end, e.g. "00:00 ~
	 * 08:00". It is static, so either time-set listener can update it and every instance sees the
	 * change.
	 */
	static String timeScope;
	/**
	 * Calendar that the time-set listeners set hour and minute on, only so the picked time can be
	 * formatted as HH:mm.
	 */
	Calendar calendar = Calendar.getInstance();
	/**
	 * Hour and minute are read once, when the fragment is constructed. Both time pickers open at
	 * this time, not at the stored silent times.
	 */
	int hour = calendar.get(Calendar.HOUR_OF_DAY);
	int minute = calendar.get(Calendar.MINUTE);
	/**
	 * Silent window bounds in HH:mm. They are set to 00:00 and 08:00 while building the alert
	 * category, but only if still null.
	 */
	static String silentStartTime;
	static String silentEndTime;
	private PreferenceScreen prefScreen;
	Preference networkStatus;
	PreferenceCategory networkCategory;
	/**
	 * Master switch state read from app preferences, defaulting to on. Every category starts
	 * enabled or disabled to match it.
	 */
	private boolean is_all_pushon;
	/**
	 * Labels for the three push modes, in the order instantly, once a day, none. currentItem is an
	 * index into this list.
	 */
	private ArrayList<String> disabledItems;
	private int currentItem;
	/**
	 * Private preference file opened by name. The blog, recommend and group listeners open the
	 * same file to cache their values.
	 */
	private SharedPreferences preferences;
	/**
	 * Silent-mode checkbox. The time-set listeners set its summary to the combined window text.
	 */
	CheckBoxPreference silentModePref;
	private  ActionBar actionbar;

	public static AppPushSettingsFragment newInstance() {
		return new AppPushSettingsFragment();
	}

	/**
	 * Reports whether reply push is on by checking the NT_POST key, the same key the reply
	 * checkbox uses.
	 */
	public static boolean isReplyPushEnabled(Context context) {
		return PushSettingUtil.isPushEnabled(context, "NT_POST");
	}

	/**
	 * Builds the whole preference tree after the activity is attached. If getActivity returns null
	 * it does nothing, and every field stays unset.
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.activity = (AppCompatActivity) getActivity();
		if(activity != null){
			// Expects the activity to have a support action bar. It shows the up arrow and sets
			// the screen title.
			actionbar = activity.getSupportActionBar();
			actionbar.setDisplayShowHomeEnabled(true);
			actionbar.setHomeButtonEnabled(true);
			actionbar.setDisplayHomeAsUpEnabled(true);
			actionbar.setTitle(activity.getString(R.string.notification_push_setting_title));
			disabledItems = new ArrayList<String>();
			disabledItems.add(activity.getString(R.string.push_instantly));
			disabledItems.add(activity.getString(R.string.push_once_a_day));
			disabledItems.add(activity.getString(R.string.push_none));
			// Maps the stored push mode to an index in disabledItems. Mode 1 gives 0 (instantly),
			// mode 2 gives 1 (once a day) and mode 0 gives 2 (none). Any other mode leaves
			// currentItem unchanged.
			switch (PushSettingUtil.getPushMode(activity)){
			case 0:
				currentItem = 2;
				break;
			case 1:
				currentItem = 0;
				break;
			case 2:
				currentItem = 1;
				break;
			default:
				break;
			}
			preferences = activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE);
			notificationDb = new PushSettingStore(activity);
			// A fresh, empty screen is created in code and installed before any rows are added to
			// it.
			prefScreen = getPreferenceManager().createPreferenceScreen(activity);
			this.setPreferenceScreen(prefScreen);

			// The master switch's default comes from the stored NT_ALL value, defaulting to on.
			// Its listener both greys out the categories and notifies the server.
			CustomSwitchPreference automyswitch = new CustomSwitchPreference(activity);
			automyswitch.setKey("NT_ALL");
			automyswitch.setTitle(R.string.settings_pushnotifications);
			is_all_pushon = PreferenceUtil.getPrefs(activity).getBoolean("NT_ALL", true);
			automyswitch.setDefaultValue(is_all_pushon);
			automyswitch.setOnPreferenceChangeListener(new AllPushChangeListener(this));
			prefScreen.addPreference(automyswitch);

			// Each category is built only while its field is null, so a second run on the same
			// instance adds no duplicate rows. Each category joins the screen before its rows are
			// added, so the rows attach to a group that is already in the hierarchy.
			if (this.followCategory == null) {
				this.followCategory = new PreferenceCategory(activity);
				this.followCategory.setTitle(activity.getString(R.string.pushsetting_notify_me_when_someone));
				// add check categort to prescreen
				prefScreen.addPreference(followCategory);

				// A disabled category greys out all of its rows but keeps their stored values.
				followCategory.setEnabled(is_all_pushon);

				// The follow row reads its default from app preferences rather than push settings.
				// Its listener sends changes to the server instead of writing to the local store.
				CheckBoxPreference follow = new CheckBoxPreference(activity);
				follow.setKey("NotificationFollow");
				follow.setTitle(R.string.follow_push_settings);
				follow.setDefaultValue(PreferenceUtil.getPrefs(activity).getBoolean("NotificationFollow", true));
				follow.setOnPreferenceChangeListener(new FollowChangeListener(this));
				followCategory.addPreference(follow);

				CheckBoxPreference pm = new CheckBoxPreference(activity);
				pm.setKey("NT_PM");
				pm.setTitle(R.string.pushsetting_sent_me_a_private_message);
				// This row and the two after it take their defaults from PushSettingUtil. Each
				// listener writes 1 or 0 to the local store under the same key the row uses.
				pm.setDefaultValue(PushSettingUtil.isPushEnabled(activity, "NT_PM"));
				pm.setOnPreferenceChangeListener(new PmChangeListener(this));
				followCategory.addPreference(pm);

				CheckBoxPreference like = new CheckBoxPreference(activity);
				like.setKey("NT_LIKE");
				like.setTitle(R.string.pushsetting_like_or_thanks_my_post);
				like.setDefaultValue(PushSettingUtil.isPushEnabled(activity, "NT_LIKE"));
				like.setOnPreferenceChangeListener(new LikeChangeListener(this));
				followCategory.addPreference(like);

				CheckBoxPreference quoted = new CheckBoxPreference(activity);
				quoted.setKey("NT_QUOTE");
				quoted.setTitle(R.string.pushsetting_quoted_my_post);
				quoted.setDefaultValue(PushSettingUtil.isPushEnabled(activity, "NT_QUOTE"));
				quoted.setOnPreferenceChangeListener(new QuoteChangeListener(this));
				followCategory.addPreference(quoted);

				CheckBoxPreference mentioned = new CheckBoxPreference(activity);
				mentioned.setKey("NT_TAG");
				mentioned.setTitle(R.string.pushsetting_mentioned_me);
				mentioned.setDefaultValue(PushSettingUtil.isPushEnabled(activity, "NT_TAG"));
				mentioned.setOnPreferenceChangeListener(new TagChangeListener(this));
				followCategory.addPreference(mentioned);

			}



			// This category follows the master switch's enabled state, like the others.
			if (this.newTopicCategory == null) {
				this.newTopicCategory = new PreferenceCategory(activity);
				this.newTopicCategory.setTitle(activity.getString(R.string.notify_me_when));
				// add check categort to prescreen
				prefScreen.addPreference(newTopicCategory);
				newTopicCategory.setEnabled(is_all_pushon);

				// A single row whose default is the NT_FOLLOW app preference, defaulting to on.
				// Its listener sends changes to the server.
				CheckBoxPreference newTopic = new CheckBoxPreference(activity);
				newTopic.setKey("NT_FOLLOW");
				newTopic.setTitle(R.string.started_a_new_topic);
				newTopic.setDefaultValue(PreferenceUtil.getPrefs(activity).getBoolean("NT_FOLLOW", true));
				newTopic.setOnPreferenceChangeListener(new NewTopicChangeListener(this));
				newTopicCategory.addPreference(newTopic);

			}



			if (this.alsoNotifyCategory == null) {
				this.alsoNotifyCategory = new PreferenceCategory(activity);
				this.alsoNotifyCategory.setTitle(activity.getString(R.string.pushsetting_also_notify_me_someone));
				prefScreen.addPreference(alsoNotifyCategory);
				alsoNotifyCategory.setEnabled(is_all_pushon);

				// The reply and forum-post rows take their defaults from push settings. Their
				// listeners write changes to the local store.
				CheckBoxPreference reply = new CheckBoxPreference(activity);
				reply.setKey("NT_POST");
				reply.setTitle(R.string.pushsetting_replied_to_topic_i_follow);
				reply.setDefaultValue(PushSettingUtil.isPushEnabled(activity, "NT_POST"));
				reply.setOnPreferenceChangeListener(new PostChangeListener(this));
				alsoNotifyCategory.addPreference(reply);

				CheckBoxPreference posted = new CheckBoxPreference(activity);
				posted.setKey("NT_TOPIC");
				posted.setTitle(R.string.pushsetting_posted_to_a_forum_i_follow);
				posted.setDefaultValue(PushSettingUtil.isPushEnabled(activity, "NT_TOPIC"));
				posted.setOnPreferenceChangeListener(new TopicChangeListener(this));
				alsoNotifyCategory.addPreference(posted);

			}



			if (this.otherCategory == null) {
				this.otherCategory = new PreferenceCategory(activity);
				this.otherCategory.setTitle(activity.getString(R.string.pushsetting_other_notifcation_selection));
				prefScreen.addPreference(otherCategory);
				otherCategory.setEnabled(is_all_pushon);

				CheckBoxPreference blog = new CheckBoxPreference(activity);
				blog.setKey("NT_BLOG");
				blog.setTitle(R.string.pushsetting_new_blog_posts);
				// The blog row's listener writes both the local store and the remote cache file.
				blog.setDefaultValue(PushSettingUtil.isBlogPushEnabled(activity));
				blog.setOnPreferenceChangeListener(new BlogChangeListener(this));
				otherCategory.addPreference(blog);

				CheckBoxPreference recommendTopic = new CheckBoxPreference(activity);
				recommendTopic.setKey("pushsetting_recommend_topic");
				recommendTopic.setTitle(R.string.pushsetting_recommendations);
				// This row is not persisted by the preference framework. Its listener saves the
				// value to the remote cache file, and its default is read from PushSettingUtil
				// each time the screen is built.
				recommendTopic.setPersistent(false);
				recommendTopic.setDefaultValue(PushSettingUtil.isRecommendPushEnabled(activity));
				recommendTopic.setOnPreferenceChangeListener(new RecommendChangeListener(this));
				otherCategory.addPreference(recommendTopic);
				SwitchPreference groupsPushSwitch = new SwitchPreference(activity);
				groupsPushSwitch.setKey("pushsettings_group_sbscriptions_local");
				groupsPushSwitch.setTitle(R.string.group_subscriptions);
				boolean isGroupsChecked = PushSettingUtil.isGroupPushEnabled(activity);
				// Like the recommend row, the group switch is not persisted by the framework. Its
				// listener stores the value only in the remote cache file.
				groupsPushSwitch.setPersistent(false);
				groupsPushSwitch.setDefaultValue(isGroupsChecked);
				groupsPushSwitch.setOnPreferenceChangeListener(new GroupSubscriptionChangeListener(this));
				otherCategory.addPreference(groupsPushSwitch);

				// A row with no key or value. Tapping it only opens the advanced settings screen.
				Preference advanceSetting = new Preference(activity);
				advanceSetting.setTitle(activity.getString(R.string.notification_push_setting_advanced_notification_settings));
				advanceSetting.setOnPreferenceClickListener(new AdvancedClickListener(this));
				otherCategory.addPreference(advanceSetting);
			}

			if (this.alertCategory == null) {
				this.alertCategory = new PreferenceCategory(activity);
				this.alertCategory.setTitle(activity.getString(R.string.alert_settings));
				prefScreen.addPreference(alertCategory);
				alertCategory.setEnabled(is_all_pushon);

				// When no ringtone is stored, this falls back to the system notification sound
				// URI.
				String defaultRigntoneUri = "content://settings/system/notification_sound";
				String ringtoneUri = PreferenceUtil.getPrefs(activity).getString("tapatalk_ringtone", defaultRigntoneUri);
				RingtonePreference ringtone = new RingtonePreference(activity);
				ringtone.setKey("tapatalk_ringtone");
				ringtone.setRingtoneType(RingtoneManager.TYPE_NOTIFICATION);

				ringtone.setDefaultValue(ringtoneUri);
				ringtone.setTitle(R.string.account_settings_ringtone);
				alertCategory.addPreference(ringtone);


				SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
				sharedPref.getString("tapatalk_vibrate_when2", activity.getResources().getString(R.string.account_settings_vibrate_when_never));
				// The summary of the vibrate list is the label matching the stored value, which
				// defaults to "1". The listener updates it on change.
				ListPreference vibratePref = new ListPreference(activity);
				vibratePref.setEntries(R.array.account_settings_vibrate_when_entries);
				vibratePref.setEntryValues(R.array.account_settings_vibrate_when_values);
				vibratePref.setDefaultValue("1");
				vibratePref.setKey("tapatalk_vibrate_when2");
				vibratePref.setTitle(R.string.account_settings_vibrate_when_label);
				vibratePref.setDialogTitle(R.string.account_settings_vibrate_when_label);
				vibratePref.setValue(sharedPref.getString("tapatalk_vibrate_when2", "1"));
				// getEntry looks up the label for the current value, so setValue must run before
				// this line.
				vibratePref.setSummary(vibratePref.getEntry());
				final ListPreference finalVibrateWhenListPreference = vibratePref;
				vibratePref.setOnPreferenceChangeListener(new VibrateWhenChangeListener(this, finalVibrateWhenListPreference));

				alertCategory.addPreference(vibratePref);

				// The static bounds are only defaulted while null, so times picked earlier in the
				// process survive when a new fragment is built.
				if (silentStartTime == null) {
					silentStartTime = "00:00";
				}

				if (silentEndTime == null) {
					silentEndTime = "08:00";
				}

				if (timeScope == null) {
					timeScope = silentStartTime + " ~ " + silentEndTime;
				}
				SharedPreferences timeScopePreferences = PreferenceManager.getDefaultSharedPreferences(activity);

				silentModePref = new CheckBoxPreference(activity);
				silentModePref.setKey("tapatalk_silentmode_2");
				silentModePref.setDefaultValue(true);
				silentModePref.setTitle(R.string.SETTING_SILENT_MODE);
				// The summary prefers the persisted time_scope written by the time-set listeners.
				// Otherwise it shows the static text, such as "00:00 ~ 08:00".
				silentModePref.setSummary(timeScopePreferences.getString("time_scope", timeScope));
				silentModePref.setOnPreferenceChangeListener(new SilentModeChangeListener(this));

				alertCategory.addPreference(silentModePref);

				// The same default preferences object is handed to both time click listeners,
				// which write silent_begin, silent_end and time_scope into it.
				SharedPreferences time = PreferenceManager.getDefaultSharedPreferences(activity);

				startTimePref = new Preference(activity);
				startTimePref.setTitle(getString(R.string.start_time));
				startTimePref.setKey("silent_mode_start_time");
				// Shows the stored start time, defaulting to 00:00. The end row below defaults to
				// 08:00.
				startTimePref.setSummary(time.getString("silent_begin", "00:00"));
				startTimePref.setOnPreferenceClickListener(new StartTimeClickListener(this, time));
				alertCategory.addPreference(startTimePref);

				endTimePref = new Preference(activity);
				endTimePref.setTitle(getString(R.string.end_time));
				endTimePref.setKey("silent_mode_end_time");
				endTimePref.setSummary(time.getString("silent_end", "08:00"));
				endTimePref.setOnPreferenceClickListener(new EndTimeClickListener(this, time));
				alertCategory.addPreference(endTimePref);

				// The checkbox has already been added to the category, so isChecked reflects its
				// stored value or the default of true. The time rows are usable only while it is
				// checked.
				if (silentModePref.isChecked()) {
					startTimePref.setEnabled(true);
					endTimePref.setEnabled(true);
				} else {
					startTimePref.setEnabled(false);
					endTimePref.setEnabled(false);
				}
			}

			if (this.networkCategory == null) {
				this.networkCategory = new PreferenceCategory(activity);
				this.networkCategory.setTitle(activity.getString(R.string.notification_push_setting_network_status));
				prefScreen.addPreference(networkCategory);
				networkCategory.setEnabled(is_all_pushon);

				String summary;
				// A status of 0 selects the installed message. Any other status selects the
				// not-installed one.
				if (GooglePlayServicesChecker.getAvailabilityStatus(activity) == 0) {
					summary = getString(R.string.notification_google_server_installed);
				} else {
					summary = getString(R.string.notification_google_server_not_install);
				}

				Preference googlePlay = new Preference(activity);
				googlePlay.setTitle(activity.getString(R.string.notification_push_setting_google_play_service));
				googlePlay.setSummary(summary);
				networkCategory.addPreference(googlePlay);

				networkStatus = new Preference(activity);
				networkStatus.setTitle(activity.getString(R.string.notification_push_token));
				// The push token row shows OK only when the GCM registration id is non-empty.
				// Otherwise it reports a missing token.
				if (!StringUtil.isEmpty(com.google.android.gcm.GCMRegistrar.getRegistrationId(activity))) {
					networkStatus.setSummary(activity.getString(R.string.notification_push_setting_status_ok));
				} else {
					networkStatus.setSummary(activity.getString(R.string.notification_push_setting_missing_push_token));
				}
				networkCategory.addPreference(networkStatus);

			}

		}

	}

}
