/*
 * Drives the app-wide push settings screen through Robolectric against a signed-in DirectoryServer
 * that setUp starts and tearDown stops for each test. Each test opens AdvanceSettingActivity on
 * the tapatalk_push_settings channel and clicks rows on the hosted AppPushSettingsFragment. It
 * then checks up to three places: the fragment's own rows, local state read through
 * PushSettingUtil, ThemeSettings and PreferenceUtil, and the directory's push_settings map read
 * back through info. Values that go to the directory are checked inside await, while local values
 * are asserted right after the click.
 */
package com.syledor.tapatalkpro.settings;

import static com.syledor.tapatalkpro.settings.SettingsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;

import com.example.directoryserver.DirectoryServer;
import com.syledor.tapatalkpro.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The app-wide push screen (home menu 8004): master switch, per-type boxes, quiet hours, diagnostics. */
@RunWith(RobolectricTestRunner.class)
public class AppPushSettingsFragmentTest {

    /**
     * Started signed in by startSignedIn; every info lookup in these tests reads from it, and it
     * must be stopped after each test.
     */
    private DirectoryServer dir;
    private AdvanceSettingActivity activity;
    private AppPushSettingsFragment fragment;

    @Before
    public void setUp() throws Exception {
        dir = startSignedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvanceSettingActivity.class);
        // The channel extra picks which settings fragment the activity hosts, and the cast to
        // AppPushSettingsFragment below depends on this value.
        intent.putExtra("channel", "tapatalk_push_settings");
        activity = start(AdvanceSettingActivity.class, intent);
        fragment = (AppPushSettingsFragment) fragment(activity);
    }

    @After
    public void tearDown() {
        stop(dir);
    }

    @Test
    public void masterSwitchGoesToServerAndGreysOutCategories() throws Exception {
        // Precondition: categories start enabled, so the assertFalse checks that follow prove the
        // master switch greyed them out.
        assertTrue(fragment.findPreference("NT_PM").isEnabled());
        // The await passes only once the push_settings map exists and holds NT_ALL as the Integer
        // 0, so a missing map or a value of another type keeps it waiting.
        click(fragment, fragment.findPreference("NT_ALL"));
        await(() -> {
            Map<String, Object> push = info(dir, "push", "push_settings");
            return push != null && Integer.valueOf(0).equals(push.get("NT_ALL"));
        });
        // a category greys out its rows
        for (String key : new String[]{"NotificationFollow", "NT_PM", "NT_POST", "NT_BLOG", "tapatalk_ringtone"}) {
            assertFalse(key, fragment.findPreference(key).isEnabled());
        }
        // The network status row is greyed out too, and ThemeSettings reports notification mode 0
        // once the master switch is off.
        assertFalse(fragment.networkStatus.isEnabled());
        assertEquals(0, ThemeSettings.getNotificationMode(activity));
        // a greyed-out box ignores taps
        click(fragment, fragment.findPreference("NT_PM"));
        // NT_PM still reads enabled, which shows the tap on the disabled row changed nothing
        // locally.
        assertTrue(PushSettingUtil.isPushEnabled(activity, "NT_PM"));
    }

    @Test
    public void typeBoxesAreKeptLocallyOrSentByTheCode() throws Exception {
        // NT_PM and recommend-topic are checked only against local state, while NotificationFollow
        // is awaited on the directory.
        click(fragment, fragment.findPreference("NT_PM"));
        assertFalse(PushSettingUtil.isPushEnabled(activity, "NT_PM"));
        assertFalse(ThemeSettings.isNotificationTypeEnabled(activity, "NT_PM"));
        click(fragment, fragment.findPreference("pushsetting_recommend_topic"));
        assertFalse(ThemeSettings.isRecommendTopicEnabled(activity));
        click(fragment, fragment.findPreference("NotificationFollow"));
        await(() -> {
            Map<String, Object> push = info(dir, "push", "push_settings");
            return push != null && Integer.valueOf(0).equals(push.get("NotificationFollow"));
        });
        // A size of 1 shows the NT_PM and recommend-topic clicks added no key to the server map,
        // so only NotificationFollow was sent.
        assertEquals(1, ((Map<?, ?>) info(dir, "push", "push_settings")).size());
    }

    @Test
    public void quietHoursRowsFollowSilentModeAndKeepTheChosenTime() {
        // The quiet-hours rows start enabled because silent mode starts checked, and the click
        // further down unchecks it.
        assertTrue(fragment.startTimePref.isEnabled());
        click(fragment, fragment.startTimePref);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Setting 7 hours and 5 minutes is stored zero-padded as "07:05" under silent_begin.
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs before the reads so that work queued by the positive button has finished.
        idle();
        assertEquals("07:05", PreferenceUtil.getPrefs(activity).getString("silent_begin", null));
        assertEquals("07:05", fragment.startTimePref.getSummary());
        // The silent-mode summary joins start and end with " ~ ". The end, 08:00, is a value this
        // test never sets.
        assertEquals("07:05 ~ 08:00", fragment.silentModePref.getSummary());

        click(fragment, fragment.silentModePref);
        // After the silent-mode click, the tapatalk_silentmode_2 box reads unchecked and both time
        // rows are disabled.
        assertFalse(((CheckBoxPreference) fragment.findPreference("tapatalk_silentmode_2")).isChecked());
        assertFalse(fragment.startTimePref.isEnabled());
        assertFalse(fragment.endTimePref.isEnabled());
    }

    @Test
    public void diagnosticsShowNoPlayServicesAndNoToken() {
        // In this test environment the diagnostics report that the Google push service is not
        // installed and that no push token exists. Both messages are compared as string resources.
        assertEquals(activity.getString(com.tapatalk.chalkbucketcomforums.R.string.notification_google_server_not_install),
                fragment.networkCategory.getPreference(0).getSummary());
        assertEquals(activity.getString(com.tapatalk.chalkbucketcomforums.R.string.notification_push_setting_missing_push_token),
                fragment.networkStatus.getSummary());
    }
}
