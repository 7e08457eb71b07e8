/*
 * Covers navigation from the settings list into the followed-forum feed list, and from there to
 * the welcome screen, one site's feed settings and search. setUp clears all follows and adds three
 * forums so the list has a known content and order; no directory server is started. Each test
 * starts SettingsActivity with a channel extra and clicks rows on the hosted fragment. It then
 * reads the intent the activity tried to start through Robolectric's shadow rather than running
 * it, except for the welcome screen, which is started directly.
 */
package com.syledor.tapatalkpro.settings;

import static com.syledor.tapatalkpro.settings.SettingsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceFragment;

import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.directory.search.TKSearchContainerActivity;
import com.syledor.tapatalkpro.onboarding.welcome.NewUserWelcomeActivity;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings entries (home menu 8003) and the feed's followed list (home menu 8001). */
@RunWith(RobolectricTestRunner.class)
public class FeedForumListFragmentTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clearing first keeps follows left by other tests out of the list, so the counts and
        // order asserted below hold.
        new FollowManager().clearFollows(app);
        // The forums are added in this order, and the list test expects them shown in the same
        // order with ids 2, 3 and 4.
        FollowManager.addFollowedForum(forum(2, "Garden Talk", 1));
        FollowManager.addFollowedForum(forum(3, "Retro Bikes", 1));
        FollowManager.addFollowedForum(forum(4, "Kitchen Notes", 3));
    }

    /**
     * The channel extra selects which fragment SettingsActivity shows.
     */
    private SettingsActivity open(String channel) {
        return start(SettingsActivity.class, new Intent(app, SettingsActivity.class).putExtra("channel", channel));
    }

    @Test
    public void settingsEntryOpensTheFeedList() {
        SettingsActivity activity = open("settings");
        PreferenceFragment fragment = fragment(activity);
        // The row is found by its string-resource title, so this test follows that resource rather
        // than a preference key.
        click(fragment, byTitle(fragment.getPreferenceScreen(), app.getString(R.string.settings_edit_feed)));
        // Only the channel of the started intent is checked: feed_settings, the channel the next
        // test opens directly.
        assertEquals("feed_settings", shadowOf(activity).getNextStartedActivity().getStringExtra("channel"));
    }

    @Test
    public void followedListOpensWelcomeSiteSettingsAndSearch() {
        SettingsActivity activity = open("feed_settings");
        FeedForumListFragment fragment = (FeedForumListFragment) fragment(activity);
        assertEquals(app.getString(R.string.settings_edit_feed), activity.getSupportActionBar().getTitle());
        // the followed sites, then "add more"
        android.preference.PreferenceGroup following = (android.preference.PreferenceGroup)
                fragment.getPreferenceScreen().getPreference(1);
        // Four rows: the three followed forums plus the add-more row at index 3.
        assertEquals(4, following.getPreferenceCount());
        assertEquals("Garden Talk", following.getPreference(0).getTitle());
        assertEquals("Retro Bikes", following.getPreference(1).getTitle());
        assertEquals("Kitchen Notes", following.getPreference(2).getTitle());

        click(fragment, fragment.getPreferenceScreen().getPreference(0));
        assertEquals(NewUserWelcomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Clicking Garden Talk starts the site_feedsettings channel with that forum, id 2,
        // serialized under tapatalkforum.
        click(fragment, following.getPreference(0));
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals("site_feedsettings", site.getStringExtra("channel"));
        assertEquals(2, ((TapatalkForum) site.getSerializableExtra("tapatalkforum")).getId().intValue());
        // The add-more row starts TKSearchContainerActivity with the isfromaddmore extra set to
        // true.
        click(fragment, following.getPreference(3));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(TKSearchContainerActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("isfromaddmore", false));

        // The welcome screen is started on its own to check that its action-bar title is the app
        // name.
        NewUserWelcomeActivity welcome = start(NewUserWelcomeActivity.class, new Intent(app, NewUserWelcomeActivity.class));
        assertEquals(app.getString(R.string.app_name), welcome.getSupportActionBar().getTitle());
    }
}
