/*
 * Tests the push list of followed sites, one site's push settings screen, and the static helpers
 * of PushSettingsFragment, against a signed-in DirectoryServer. setUp clears the follow list, and
 * each test follows its own forums and opens AdvanceSettingActivity on the forum_list_notification
 * or forum_notification channel. Changes are checked in up to three places: rows on the screen,
 * the pushsetting_remote_cache shared preferences, and the forum_push_settings map that
 * serverValue reads from the directory. Local keys are the forum id followed by pushsetting_ and a
 * type name, while the directory stores short type names under each forum id.
 */
package com.syledor.tapatalkpro.settings;

import static com.syledor.tapatalkpro.settings.SettingsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import com.example.directoryserver.DirectoryServer;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The followed sites' push list and one site's push settings, with the static push helpers. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsFragmentTest {

    private DirectoryServer dir;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        dir = startSignedIn();
        new FollowManager().clearFollows(app);
    }

    @After
    public void tearDown() {
        stop(dir);
    }

    /**
     * The forum extra is added only when a forum is given; the list screen is opened with null.
     */
    private AdvanceSettingActivity open(String channel, TapatalkForum forum) {
        Intent intent = new Intent(app, AdvanceSettingActivity.class).putExtra("channel", channel);
        if (forum != null) {
            intent.putExtra("tapatalkforum", forum);
        }
        return start(AdvanceSettingActivity.class, intent);
    }

    @SuppressWarnings("unchecked")
    private Integer serverValue(int fid, String type) throws Exception {
        Map<String, Object> all = info(dir, "push", "forum_push_settings");
        Map<String, Object> one = all == null ? null : (Map<String, Object>) all.get(String.valueOf(fid));
        return one == null ? null : (Integer) one.get(type);
    }

    @Test
    public void listShowsForumsThenBlogsAndOpensTheSitesPushSettings() {
        // Kitchen Notes is followed first but is shown in the second category, the blogs one,
        // while Chalk Bucket leads the first category, so rows are grouped by category.
        FollowManager.addFollowedForum(forum(4, "Kitchen Notes", 3));
        FollowManager.addFollowedForum(forum(1, "Chalk Bucket", 1));
        AdvanceSettingActivity activity = open("forum_list_notification", null);
        NotificationSettingsFragment fragment = (NotificationSettingsFragment) fragment(activity);
        PreferenceScreen screen = fragment.getPreferenceScreen();
        // Two categories: forums first, then blogs.
        assertEquals(2, screen.getPreferenceCount());
        PreferenceCategory blogs = (PreferenceCategory) screen.getPreference(1);
        assertEquals("Chalk Bucket", ((PreferenceCategory) screen.getPreference(0)).getPreference(0).getTitle());
        assertEquals("Kitchen Notes", blogs.getPreference(0).getTitle());

        // A site row starts forum_notification with that site under tapatalkforum, here id 4.
        click(fragment, blogs.getPreference(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("forum_notification", next.getStringExtra("channel"));
        assertEquals(4, ((TapatalkForum) next.getSerializableExtra("tapatalkforum")).getId().intValue());
    }

    @Test
    public void forumRowsGoToServerAndCacheAndTheSwitchGreysThemOut() throws Exception {
        TapatalkForum forum = forum(2, "Garden Talk", 1);
        FollowManager.addFollowedForum(forum);
        PushSettingsFragment fragment = (PushSettingsFragment) fragment(open("forum_notification", forum));
        // The pm row is sent to the server as pm and cached as false under 2pushsetting_pm. The
        // cache lookup's default of true makes a missing entry fail the check.
        click(fragment, fragment.findPreference("2pushsetting_pm"));
        await(() -> Integer.valueOf(0).equals(serverValue(2, "pm")));
        assertFalse(app.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE).getBoolean("2pushsetting_pm", true));
        click(fragment, fragment.findPreference("2pushsetting_quote"));
        await(() -> Integer.valueOf(0).equals(serverValue(2, "quote")));

        // 2pushsetting_forum is the site switch. Turning it off sets all to 0 on the server, makes
        // isForumPushEnabled false, and disables the other rows such as subscribed and metion.
        click(fragment, fragment.findPreference("2pushsetting_forum"));
        await(() -> Integer.valueOf(0).equals(serverValue(2, "all")));
        assertFalse(PushSettingsFragment.isForumPushEnabled(app, 2));
        assertFalse(fragment.findPreference("2pushsetting_subscribed").isEnabled());
        assertFalse(fragment.findPreference("2pushsetting_metion").isEnabled());
    }

    @Test
    public void blogOnlySiteShowsItsOneRow() {
        TapatalkForum blog = forum(4, "Kitchen Notes", 3);
        FollowManager.addFollowedForum(blog);
        PushSettingsFragment fragment = (PushSettingsFragment) fragment(open("forum_notification", blog));
        PreferenceScreen screen = fragment.getPreferenceScreen();
        // A blog-only site gets one category holding only its site switch, and that switch stays
        // enabled.
        assertEquals(1, screen.getPreferenceCount());
        PreferenceCategory category = (PreferenceCategory) screen.getPreference(0);
        assertEquals(1, category.getPreferenceCount());
        Preference row = category.getPreference(0);
        assertEquals("4pushsetting_forum", row.getKey());
        assertTrue(row.isEnabled());
    }

    @Test
    public void staticHelpersKeepCacheAndServer() throws Exception {
        AdvanceSettingActivity activity = open("forum_list_notification", null);
        // subscribeBlog for forum 3 with id "7" is awaited as blog_sub 0 on the server, while the
        // cache holds true under 3pushsetting_sub_blog.
        PushSettingsFragment.subscribeBlog(activity, 3, "7");
        await(() -> Integer.valueOf(0).equals(serverValue(3, "blog_sub")));
        assertTrue(app.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE).getBoolean("3pushsetting_sub_blog", false));

        // With the argument 2, applyPushSetting sets the server's blog field to 0 and
        // enablePushSetting sets it back to 1, and the cache ends up true under 3pushsetting_blog.
        PushSettingsFragment.applyPushSetting(activity, 3, "7", 2);
        await(() -> Integer.valueOf(0).equals(serverValue(3, "blog")));
        PushSettingsFragment.enablePushSetting(activity, 3, "7", 2);
        await(() -> Integer.valueOf(1).equals(serverValue(3, "blog")));
        assertTrue(app.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE).getBoolean("3pushsetting_blog", false));
        // No other type is written, so pm stays absent for forum 3.
        assertEquals(null, serverValue(3, "pm"));

        // With no LED value cached, getLedColor returns white.
        assertEquals(Color.WHITE, PushSettingsFragment.getLedColor(app));
        // The LED key starts with the static PushSettingsFragment.forumId. After "3" is stored
        // under that key, getLedColor returns green.
        app.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE).edit()
                .putString(PushSettingsFragment.forumId + "pushsetting_forum_lednotifications", "3").commit();
        assertEquals(Color.GREEN, PushSettingsFragment.getLedColor(app));
    }
}
