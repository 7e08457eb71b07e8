/*
 * Drives SlidingMenuActivity against a forum server as a guest or as the seeded user. It covers
 * the title and tabs shown, tab switching and the remembered tab, signing out, the chat tab after
 * a rotation, following the forum, composing a topic, and marking the forum read. open builds the
 * activity for forum 77 and polls until its tabs are set up; for a login this includes tab 1013.
 * await is the polling loop used for every asynchronous step. tab and awaitList look up a tab's
 * ForumListFragment by id and wait for its list to load.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.example.forumserver.ForumState;
import com.syledor.tapatalkpro.activity.forum.ForumListFragment;
import com.syledor.tapatalkpro.activity.forum.newtopic.CreateTopicActivity;
import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.chat.ChatFragment;
import com.syledor.tapatalkpro.chat.ChatRoomManager;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** The forum home screen against the stand-in forum: open, tabs, sign out, follow, compose. */
@RunWith(RobolectricTestRunner.class)
public class SlidingMenuActivityTest {
    private ForumServer server;
    /**
     * Kept so tests can drive the lifecycle: pause and stop to save the tab, recreate for a
     * rotation, and destroy before opening again.
     */
    private ActivityController<SlidingMenuActivity> controller;
    private SlidingMenuActivity activity;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, on a free port, so one test's changes to forum state do
        // not reach the next.
        server = ForumServer.start(ForumSeed.testForum(), 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SlidingMenuActivity open(String user, String password) throws Exception {
        TapatalkForum forum = new TapatalkForum();
        forum.setId(77);
        forum.setName("Test Forum");
        forum.setUrl(server.getUrl());
        // Without a user the forum carries no credentials, and the activity opens as a guest.
        if (user != null) {
            forum.setUserName(user);
            forum.setRawPassword(password);
        }
        Intent intent = new Intent().putExtra("forum", forum);
        controller = Robolectric.buildActivity(SlidingMenuActivity.class, intent).setup();
        activity = controller.get();
        final boolean login = user != null;
        await(new Callable<Boolean>() {
            public Boolean call() {
                // A guest waits only for some tabs; a login also waits for tab 1013, which these
                // tests expect only when logged in.
                return !activity.tabIds.isEmpty() && (!login || activity.tabIds.contains(1013));
            }
        });
        return activity;
    }

    /**
     * Polls up to 1200 times. Each round sleeps 25 ms of real time for background threads and runs
     * 20 ms of main-looper time for posted callbacks, which is about 30 s of sleep before the
     * final check.
     */
    private void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checks once more after the loop, so a condition that becomes true in the last round
        // still passes and any other outcome fails with "timed out".
        assertTrue("timed out", done.call());
    }

    private ForumListFragment tab(int tabId) {
        // tabIds and tabItems share positions, so the id's index picks its fragment; an id not
        // shown gives index -1 and the get throws.
        return (ForumListFragment) activity.tabItems.get(activity.tabIds.indexOf(tabId));
    }

    private void awaitList(final int tabId) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                ForumListFragment f = tab(tabId);
                // Loaded means an adapter exists, no load is running and the list holds at least
                // one item.
                return f.tapatalkListAdapter != null && !f.isLoading()
                        && !f.tapatalkListAdapter.getListAdapter().items.isEmpty();
            }
        });
    }

    private void clickPositive() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openingAForumShowsTheTitleAndTheConfiguredTabs() throws Exception {
        open(null, null);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals(StringUtil.getAppTitle(activity), toolbar.getTitle().toString());
        // A guest of a forum with guest access gets the default tabs that need no login.
        assertEquals(Arrays.asList(2002, 7003), activity.tabIds);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tablayout);
        // Tab titles appear upper-cased, so the string resource is upper-cased to compare.
        assertEquals(activity.getString(R.string.home_page_browse).toUpperCase(), tabs.getTabAt(1).getText().toString());
        awaitList(7003);
        Subforum first = (Subforum) tab(7003).tapatalkListAdapter.getListAdapter().items.get(1);
        assertEquals("General Discussion", first.getName());
    }

    @Test
    public void switchingTabsSelectsRefreshesAndRemembersTheTab() throws Exception {
        open(null, null);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tablayout);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // With two tabs, 1 minus the current position flips 0 to 1 or 1 to 0.
        int other = 1 - pager.getCurrentItem();
        // The TabLayout's first child holds the tab views, so its child at position other is the
        // tab to click.
        int otherId = activity.tabIds.get(other);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(other).performClick();
        assertEquals(otherId, activity.currentTabId);
        assertEquals(other, pager.getCurrentItem());
        awaitList(otherId);
        // A second tap on the selected tab reloads it.
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(other).performClick();
        assertTrue(tab(otherId).isLoading());
        // Pausing and stopping makes the activity store the current tab id under the forum's
        // last-tab key, which is read back below.
        controller.pause().stop();
        assertEquals(otherId, PreferenceUtil.getPreferences(activity)
                .getInt(PreferenceUtil.getLastTabKey(activity.tapatalkForum), 0));
    }

    @Test
    public void aMemberGetsTheTopicTabsAndCanSignOut() throws Exception {
        open(ForumSeed.USER, ForumSeed.USER_PASSWORD);
        assertTrue(activity.forumStatus.isLogin());
        assertTrue(activity.tabIds.containsAll(Arrays.asList(1013, 1014, 1016)));
        awaitList(1013);

        // Menu item 1070 is the sign-out item used here, and its confirmation dialog is accepted
        // next.
        activity.onOptionsItemSelected(new RoboMenuItem(1070));
        clickPositive();
        // Signing out should log the user off and remove the login-only tab 1013.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !activity.forumStatus.isLogin() && !activity.tabIds.contains(1013);
            }
        });
    }

    @Test
    public void theChatTabJoinsItsForumsRoomAfterARotation() throws Exception {
        TapatalkForum forum = new TapatalkForum();
        forum.setId(77);
        forum.setUrl(server.getUrl());
        // Group chat is turned on for this forum; the test then waits for tab 1091.
        forum.setHasGroupChat(true);
        controller = Robolectric.buildActivity(SlidingMenuActivity.class, new Intent().putExtra("forum", forum)).setup();
        activity = controller.get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.tabIds.contains(1091);
            }
        });
        // recreate destroys and rebuilds the activity as a rotation would, so the field must point
        // to the new instance.
        activity = controller.recreate().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.tabIds.contains(1091);
            }
        });
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Clicks only a ChatFragment whose view is attached to a parent, and skips fragment
            // instances without a view in the layout.
            if (f instanceof ChatFragment && f.getView() != null && f.getView().getParent() != null) {
                f.getView().findViewById(R.id.positive_btn).performClick();
            }
        }
        // The room joined is named "forum_" followed by the forum id 77.
        assertTrue(ChatRoomManager.isJoined("forum_77"));
    }

    @Test
    public void followAndUnfollowTheForum() throws Exception {
        open(null, null);
        // Builds the options menu first, as the activity would before any item is chosen.
        activity.onCreateOptionsMenu(new RoboMenu(activity));
        activity.onOptionsItemSelected(new RoboMenuItem(7006));
        assertTrue(new FollowManager().isFollowed(activity, 77));

        // Item 1112 asks for confirmation before the forum is unfollowed.
        activity.onOptionsItemSelected(new RoboMenuItem(1112));
        clickPositive();
        assertFalse(new FollowManager().isFollowed(activity, 77));
    }

    @Test
    public void composeNeedsALogin() throws Exception {
        open(null, null);
        activity.findViewById(R.id.fab_new_topic).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A guest's tap may start no screen at all or some other screen; only the compose screen
        // makes the check fail.
        assertTrue(started == null || !CreateTopicActivity.class.getName().equals(started.getComponent().getClassName()));
        // Tears the guest activity down fully before the member opens a new one.
        controller.pause().stop().destroy();

        open(ForumSeed.USER, ForumSeed.USER_PASSWORD);
        activity.findViewById(R.id.fab_new_topic).performClick();
        Intent compose = shadowOf(activity).getNextStartedActivity();
        assertNotNull(compose);
        assertEquals(CreateTopicActivity.class.getName(), compose.getComponent().getClassName());
        assertTrue(compose.getBooleanExtra("newtopicFromHome", false));

        // The compose screen posts the topic to the chosen subforum and hands the subforum back.
        awaitList(7003);
        final CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class, compose).setup().get();
        // Position 1 of the subforum picker is subforum "2", the id checked below in the result
        // and on the server.
        create.subforumPicker.setSelection(1);
        create.subjectView.setText("Meetup");
        create.bodyView.setText("Who is coming?");
        create.postButton.performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return create.isFinishing();
            }
        });
        // The compose screen hands the chosen subforum id back in its result intent.
        assertEquals("2", shadowOf(create).getResultIntent().getStringExtra("subforumId"));
        boolean posted = false;
        for (ForumState.Topic t : server.getState().topics.values()) {
            // |= keeps posted true once any topic matches the new title and subforum.
            posted |= t.title.equals("Meetup") && t.forumId.equals("2");
        }
        assertTrue(posted);
    }

    @Test
    public void markingTheForumReadEmptiesTheUnreadTab() throws Exception {
        open(ForumSeed.USER, ForumSeed.USER_PASSWORD);
        awaitList(1013);
        EventBus.getDefault().post(new BusEvent("com.tapatalk.chalkbucketcomforums|home_mark_as_read"));
        // Cancelling the first confirmation does not suppress later requests; the second event
        // must show the dialog again.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().post(new BusEvent("com.tapatalk.chalkbucketcomforums|home_mark_as_read"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        clickPositive();
        final ForumState state = server.getState();
        await(new Callable<Boolean>() {
            public Boolean call() {
                for (ForumState.User u : state.users.values()) {
                    if (u.name.equals(ForumSeed.USER)) {
                        // Done when the user has one read record per topic, that is when the size
                        // of readPosts equals the number of topics.
                        return u.readPosts.size() == state.topics.size();
                    }
                }
                return false;
            }
        });
    }
}
