/*
 * Exercises FeedSettingsFragment for one followed forum and for one followed interest, checking
 * each change both on the screen and in what the directory reports through info. setUp signs in
 * and follows forum 2 on the directory through a direct post. It then rebuilds the local follow
 * list with that forum marked for feed and global push and subscribed to subforum 5, Roses. Tests
 * open AdvanceSettingActivity on the site_feedsettings channel with the forum or the interest as
 * extras, and they find rows by keys of the form name|id. The last tests cover a screen opened
 * with no forum, and the static saveFeedSwitches and saveSubforumSwitches helpers that write
 * server state into prefs.
 */
package com.syledor.tapatalkpro.settings;

import static com.syledor.tapatalkpro.settings.SettingsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.ListPreference;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.directoryserver.DirectoryServer;
import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.FeedSettingSwitchBean;
import com.syledor.tapatalkpro.bean.InterestStore;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tools.net.forum.TapatalkEngine;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One forum's and one interest's feed settings, sent to the directory, and the static savers. */
@RunWith(RobolectricTestRunner.class)
public class FeedSettingsFragmentTest {

    private DirectoryServer dir;
    private final Context app = RuntimeEnvironment.getApplication();
    private TapatalkForum forum;

    @Before
    public void setUp() throws Exception {
        dir = startSignedIn();
        // Follows forum 2 on the directory itself, so the server already has the forum that the
        // feed switches and the unfollow act on.
        Map<String, Object> follow = new HashMap<>();
        follow.put("token", AccountManager.getInstance().getToken());
        follow.put("fid", 2);
        post(dir, "/api/user/forums/follow", follow);
        // The local list is cleared after the post and then refilled with the forum built below.
        new FollowManager().clearFollows(app);
        forum = forum(2, "Garden Talk", 2);
        forum.setFeed(true);
        forum.setGlobalPush(true);
        Subforum roses = new Subforum();
        // Subforum 5 of forum 2 gives the key feedsettings_subforums|25, because the two ids are
        // joined with no separator.
        roses.setSubforumId("5");
        roses.setName("Roses");
        ArrayList<Subforum> subforums = new ArrayList<>();
        subforums.add(roses);
        forum.setSubscribeSubForums(subforums);
        FollowManager.addFollowedForum(forum);
    }

    @After
    public void tearDown() {
        stop(dir);
    }

    /**
     * Every screen in these tests uses the site_feedsettings channel; the caller's extras decide
     * between a forum and an interest.
     */
    private AdvanceSettingActivity open(Intent extras) {
        return start(AdvanceSettingActivity.class,
                new Intent(app, AdvanceSettingActivity.class).putExtra("channel", "site_feedsettings").putExtras(extras));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> serverFeed() throws Exception {
        Map<String, Object> all = info(dir, "feed", "feed_settings");
        return (Map<String, Object>) all.get("2");
    }

    @Test
    public void switchesSendOnlyTheirOwnValueAndLeaveTheOthers() throws Exception {
        FeedSettingsFragment fragment = (FeedSettingsFragment) fragment(open(new Intent().putExtra("tapatalkforum", forum)));
        // Key pattern: the setting name, then |, then the forum id.
        click(fragment, fragment.findPreference("feedsettings_trendingdiscussion|2"));
        // The server stores the trending-discussion switch under reply, and the blogs switch under
        // blog.
        await(() -> Integer.valueOf(0).equals(serverFeed().get("reply")));
        click(fragment, fragment.findPreference("feedsettings_blogs|2"));
        await(() -> Integer.valueOf(0).equals(serverFeed().get("blog")));
        // -1 in the request leaves a switch as it is
        assertEquals(0, serverFeed().get("reply"));
        assertEquals(1, serverFeed().get("new_topic"));
        assertEquals(1, serverFeed().get("discussion"));
        // The switch is also kept locally under its own key, now false. The default of true makes
        // a missing value fail the check.
        assertFalse(PreferenceUtil.getPrefs(app).getBoolean("feedsettings_trendingdiscussion|2", true));

        // feed off: the sections go, and the server's discussion switch with them
        click(fragment, fragment.findPreference("feedsettings_forum|2"));
        // Turning the forum feed off sets discussion to 0 on the server and removes the section
        // rows, so the blogs switch can no longer be found, while blog keeps the 0 set earlier.
        await(() -> Integer.valueOf(0).equals(serverFeed().get("discussion")));
        assertNull(fragment.findPreference("feedsettings_blogs|2"));
        assertEquals(0, serverFeed().get("blog"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void subforumChoiceIgnoredDiscussionsAndUnfollow() throws Exception {
        AdvanceSettingActivity activity = open(new Intent().putExtra("tapatalkforum", forum));
        FeedSettingsFragment fragment = (FeedSettingsFragment) fragment(activity);
        // Key 25 is forum 2 and subforum 5 joined together.
        ListPreference roses = (ListPreference) fragment.findPreference("feedsettings_subforums|25");
        click(fragment, roses);
        // Item 0 of the list dialog gives the value "0", which the directory records under 2/5 as
        // new_discussion 1 and reply 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        await(() -> ((Map<String, Object>) info(dir, "feed", "subforum_switches")).containsKey("2/5"));
        Map<String, Object> sw = (Map<String, Object>) ((Map<String, Object>) info(dir, "feed", "subforum_switches")).get("2/5");
        assertEquals(1, sw.get("new_discussion"));
        assertEquals(0, sw.get("reply"));
        assertEquals("0", roses.getValue());

        // the directory keeps the ignored discussions: "Tomatoes in pots" (2) of this forum
        assertTrue(dir.ignoreDiscussion("dana", 2));
        click(fragment, byTitle(fragment.getPreferenceScreen(), app.getString(R.string.ignore_discussions)));
        Intent ignore = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedIgnoreDiscussionActivity.class.getName(), ignore.getComponent().getClassName());
        // The flag is tested with a bitmask because other flags may also be set on the intent.
        assertTrue((ignore.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        ListView ignored = list(start(FeedIgnoreDiscussionActivity.class, ignore));
        // The adapter fills after the screen starts, so the test awaits its count before reading
        // its single item.
        await(() -> ignored.getAdapter().getCount() == 1);
        assertEquals("Tomatoes in pots", ignored.getAdapter().getItem(0));
        click(fragment, byTitle(fragment.getPreferenceScreen(), app.getString(R.string.add_more)));
        // The add-more intent carries isFromAddmore set to true.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("isFromAddmore", false));

        click(fragment, byTitle(fragment.getPreferenceScreen(), app.getString(R.string.feedcard_dialog_unfollow)));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button and idle, the activity is finishing, the local forum is gone,
        // and the directory's forum list is awaited until it empties.
        idle();
        assertTrue(activity.isFinishing());
        assertNull(new FollowManager().getForum(app, 2));
        await(() -> ((List<?>) info(dir, "forums", "forums")).isEmpty());
    }

    /**
     * Takes the first child of content_frame as the screen's ListView. It serves both the
     * ignored-discussions screen and the subforum list.
     */
    private static ListView list(Activity activity) {
        return (ListView) ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildAt(0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void addMoreAddsASubforumWhoseSwitchReachesTheDirectory() throws Exception {
        // Starts a forum server from ForumSeed.testForum and points TapatalkEngine at it through a
        // system property. The finally block clears the property and stops the server so that
        // later tests do not reach it.
        ForumServer site = ForumServer.start(ForumSeed.testForum(), 0);
        System.setProperty(TapatalkEngine.FORUM_PROPERTY, site.getUrl());
        try {
            // An ActivityController is kept, instead of using start, so the test can pause and
            // resume the settings screen after the subforum is picked.
            ActivityController<AdvanceSettingActivity> settings = Robolectric.buildActivity(AdvanceSettingActivity.class,
                    new Intent(app, AdvanceSettingActivity.class).putExtra("channel", "site_feedsettings")
                            .putExtra("tapatalkforum", forum)).setup();
            FeedSettingsFragment fragment = (FeedSettingsFragment) fragment(settings.get());
            click(fragment, byTitle(fragment.getPreferenceScreen(), app.getString(R.string.add_more)));
            AllSubforumListActivity subforums = start(AllSubforumListActivity.class,
                    shadowOf(settings.get()).getNextStartedActivity());
            ListView rows = list(subforums);
            // Four rows load from the forum server, and row 1 is General Discussion.
            await(() -> rows.getAdapter().getCount() == 4);
            assertEquals("General Discussion", rows.getAdapter().getItem(1));
            rows.performItemClick(null, 1, 1);
            // Picking a row finishes the subforum list screen.
            assertTrue(subforums.isFinishing());

            // Pausing and resuming makes the fragment show the new subforum under
            // feedsettings_subforums|22, which is forum 2 and subforum 2.
            settings.pause().resume();
            idle();
            ListPreference general = (ListPreference) fragment.findPreference("feedsettings_subforums|22");
            assertEquals("General Discussion", general.getTitle());
            click(fragment, general);
            // Item 1 is chosen here, and only the arrival of the server key 2/2 is checked.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            idle();
            await(() -> ((Map<String, Object>) info(dir, "feed", "subforum_switches")).containsKey("2/2"));
        } finally {
            System.clearProperty(TapatalkEngine.FORUM_PROPERTY);
            site.stop();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void interestSwitchAndUnfollow() throws Exception {
        // The tag key hiking forms both the preference key feedsettings_tags|hiking and the key in
        // the directory's interests map, while Hiking is the title shown.
        InterestTag tag = new InterestTag("hiking");
        tag.setTagDisplay("Hiking");
        InterestStore.addTag(app, tag);
        AdvanceSettingActivity activity = open(new Intent().putExtra("isInterest", true).putExtra("interest", tag));
        FeedSettingsFragment fragment = (FeedSettingsFragment) fragment(activity);
        assertEquals("Hiking", activity.getSupportActionBar().getTitle());
        click(fragment, fragment.findPreference("feedsettings_tags|hiking"));
        // Switching the tag off stores 0 under hiking on the directory.
        await(() -> Integer.valueOf(0).equals(((Map<String, Object>) info(dir, "interests", "interests")).get("hiking")));

        click(fragment, byTitle(fragment.getPreferenceScreen(), app.getString(R.string.feedcard_dialog_unfollow)));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Unfollowing empties the directory's interests map and drops the tag from InterestStore.
        await(() -> ((Map<String, Object>) info(dir, "interests", "interests")).isEmpty());
        assertFalse(InterestStore.isFollowingTag(app, tag));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aForumScreenOpenedWithoutItsForumStaysEmpty() {
        // With neither a tapatalkforum nor an interest extra, the screen is built with zero
        // preferences.
        FeedSettingsFragment fragment = (FeedSettingsFragment) fragment(open(new Intent()));
        assertEquals(0, fragment.getPreferenceScreen().getPreferenceCount());
    }

    @Test
    public void saversWriteTheServersStateIntoPrefs() {
        // A bean with every switch off for forum 2 and subforum 5 is passed to both static savers.
        FeedSettingSwitchBean bean = new FeedSettingSwitchBean();
        bean.setForumId("2");
        bean.setSubForumid("5");
        bean.setTrendingSwitch(false);
        bean.setNewDiscussionSwitch(false);
        bean.setReplySwitch(false);
        ArrayList<FeedSettingSwitchBean> beans = new ArrayList<>();
        beans.add(bean);
        FeedSettingsFragment.saveFeedSwitches(app, beans);
        FeedSettingsFragment.saveSubforumSwitches(app, beans);
        // saveFeedSwitches sets the forum's disablediscussion flag to true. The default of false
        // makes an unwritten flag fail the check.
        assertTrue(PreferenceUtil.getPrefs(app).getBoolean("feedsettings_disablediscussion|2", false));
        // saveSubforumSwitches writes "0" for key 25, the same value that dialog item 0 gives in
        // the subforum test.
        assertEquals("0", PreferenceUtil.getPrefs(app).getString("feedsettings_subforums|25", null));

        // The screen then opens with the saved values: trending is unchecked and the Roses list is
        // at "0".
        FeedSettingsFragment fragment = (FeedSettingsFragment) fragment(open(new Intent().putExtra("tapatalkforum", forum)));
        assertFalse(((android.preference.SwitchPreference) fragment.findPreference("feedsettings_trendingdiscussion|2")).isChecked());
        assertEquals("0", ((ListPreference) fragment.findPreference("feedsettings_subforums|25")).getValue());
    }
}
