/*
 * Tests the home screen, AccountEntryActivity, against a local directory server, using the helpers
 * of EntryTestBase. Each test prepares an account, preferences or directory data, starts the
 * activity with a given entry intent, and checks the tab set, the selected pager page, the
 * floating button, or the requests that reach the server. Waits that depend on network answers go
 * through waitFor or waitForRequests before asserting.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.directoryserver.DirectoryServer;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.onboarding.ObEntryActivity;
import com.syledor.tapatalkpro.onboarding.OnboardingPrefs;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tools.net.HostRedirect;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen from the program's start, against the stand-in directory server. */
@RunWith(RobolectricTestRunner.class)
public class AccountEntryActivityTest extends EntryTestBase {

    @Test
    public void launcherShowsTabbedHomeOnThePrefsTab() throws Exception {
        signedIn("zoe"); // without an account the directory's answer moves the pager to Home
        // The stored index 2 selects the third tab, the inbox.
        prefs.edit().putInt(AccountEntryActivity.lastVisitTag, 2).commit();
        AccountEntryActivity a = start(new Intent());
        TabLayout tabs = a.findViewById(R.id.account_home_tablayout);
        ViewPager pager = a.findViewById(R.id.account_home_viewpager);
        // Five tabs, in the order checked below, with one pager page each.
        assertEquals(5, tabs.getTabCount());
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("[tab_feed, tab_home, tab_inbox, tab_notification, tab_me]", a.tabIds.toString());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, a.findViewById(R.id.float_btn).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.message_tab_layout).getVisibility());
    }

    @Test
    public void simpleModeLeavesFeedOutAndClampsTheTab() throws Exception {
        signedIn("yuri");
        // With simple mode on, the feed tab is dropped and four tabs remain, indices 0 to 3. The
        // stored index 4 is beyond them and ends up on the last tab, 3.
        prefs.edit().putBoolean(ThemeSettings.KEY_SIMPLE_MODE, true).putInt(AccountEntryActivity.lastVisitTag, 4).commit();
        AccountEntryActivity a = start(new Intent());
        ViewPager pager = a.findViewById(R.id.account_home_viewpager);
        assertEquals("[tab_home, tab_inbox, tab_notification, tab_me]", a.tabIds.toString());
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.GONE, a.findViewById(R.id.float_btn).getVisibility());
    }

    @Test
    public void entryFlagExtraChoosesTheTabAndFeedShowsTheButton() throws Exception {
        signedIn("frank");
        prefs.edit().putInt(AccountEntryActivity.lastVisitTag, 3).commit();
        // The entryFlag extra takes precedence over the stored index 3.
        AccountEntryActivity a = start(new Intent().putExtra(AccountEntryActivity.entryFlag, 0));
        assertEquals(0, ((ViewPager) a.findViewById(R.id.account_home_viewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, a.findViewById(R.id.float_btn).getVisibility());
        a.onPause();
        // Pausing writes the current page back to the preference, here 0.
        assertEquals(0, prefs.getInt(AccountEntryActivity.lastVisitTag, -1));
    }

    @Test
    public void signsInAtStartWithTheOnboardingAccount() throws Exception {
        signedIn("alice");
        assertEquals("alice", AccountManager.getInstance().getUsername());
        // The onboarding username is removed once the account is signed in.
        assertFalse(OnboardingPrefs.getPrefs(context).contains(OnboardingPrefs.KEY_USERNAME));
    }

    @Test
    public void withoutAnAccountTheHomeTabOpensAfterTheDirectoryAnswers() throws Exception {
        AccountEntryActivity a = start(new Intent().putExtra(AccountEntryActivity.entryFlag, 0));
        ViewPager pager = a.findViewById(R.id.account_home_viewpager);
        // The page changes only after the directory's answer is handled, so the test polls.
        waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void noSignInWithoutNameOrPassword() throws Exception {
        OnboardingPrefs.getPrefs(context).edit().putString(OnboardingPrefs.KEY_USERNAME, "bob").commit();
        start(new Intent());
        // Lets pending requests finish before asserting; a username with no password must not
        // produce an account.
        waitForRequests();
        assertFalse(AccountManager.getInstance().hasAccount());
    }

    @Test
    public void syncOnResumeListsFollowedForumsOnHomeTab() throws Exception {
        int fid = dir.addForum("Bikes", "http://bikes.example", "", "forum");
        signedIn("carol");
        // the forum followed on this device goes up with the next sync and comes back listed
        TapatalkForum local = new TapatalkForum(fid, null, "http://bikes.example");
        local.setName("Bikes");
        FollowManager.addFollowedForum(local);
        // The flag asks the resume sync to send the local follow list; clearing it is part of the
        // wait condition below.
        prefs.edit().putBoolean("should_sync_local_account", true).commit();
        AccountEntryActivity a = start(new Intent().putExtra(AccountEntryActivity.entryFlag, 1));
        // Waits for both the cleared flag and one listed forum, since the list fills only after
        // the sync answer.
        waitFor(() -> !prefs.getBoolean("should_sync_local_account", true)
                && a.categoryFragment.listView != null && a.categoryFragment.listView.getCount() == 1);
        assertEquals(1, a.categoryFragment.listView.getCount());
        // The adapter item is the forum's name as a String.
        assertEquals("Bikes", a.categoryFragment.listView.getAdapter().getItem(0));
    }

    @Test
    public void markAllNotificationsRead() throws Exception {
        AccountEntryActivity a = signedIn("dave");
        dir.addNotification("dave", "you", "hello", 0);
        dir.addNotification("dave", "subscription", "new topic", 0);
        prefs.edit().putInt("notification_badgenumber", 2).commit();
        // Shows the badge for the count of 2 stored above before the menu action clears it.
        a.updateNotificationBadge();
        shadowOf(a).clickMenuItem(8008);
        // The local badge count is cleared at once, while the server's unread count changes only
        // after its request completes.
        assertEquals(0, prefs.getInt("notification_badgenumber", -1));
        waitFor(() -> dir.unreadCount("dave") == 0);
        assertEquals(0, dir.unreadCount("dave"));
    }

    @Test
    public void signOutClearsAndOpensOnboarding() throws Exception {
        AccountEntryActivity a = signedIn("erin");
        TapatalkForum f = new TapatalkForum(7, null, "http://x.example");
        FollowManager.addFollowedForum(f);
        // Sends the result code this test uses for signing out; the account and the followed
        // forums must be cleared.
        a.onActivityResult(1, 62057, null);
        assertFalse(AccountManager.getInstance().hasAccount());
        assertTrue(new FollowManager().getFollowedForums(a).isEmpty());
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        // Started intents are drained in order until the onboarding activity appears, since other
        // activities may be started first.
        while (next != null && !ObEntryActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(a).getNextStartedActivity();
        }
        assertNotNull(next);
    }

    @Test
    public void touchingAnotherTabHighlightsIt() throws Exception {
        signedIn("gina");
        AccountEntryActivity a = start(new Intent().putExtra(AccountEntryActivity.entryFlag, 2));
        android.widget.ImageView feedIcon = a.feedTabView.findViewById(R.id.tab_icon);
        // Only an ACTION_DOWN at (0, 0) is sent, so the highlight must follow from the press
        // alone.
        a.feedTabView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(R.drawable.account_icon_feed_select, shadowOf(feedIcon.getDrawable()).getCreatedFromResId());
    }
}
