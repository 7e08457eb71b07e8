/*
 * Tests the home's Feed and Inbox tabs, the sync of the followed-forum list, and automatic forum
 * sign-on, starting from the launcher after a sign-in through EntryTestBase. Each test seeds the
 * directory server, and two of them also start a separate forum server. The home is started with
 * an entryFlag value to pick the tab under test. list takes a fragment's ListView from its root
 * view, and rows renders adapter items as strings; HomeByTapsTest uses rows too. followWithLogin
 * registers a forum on the directory and follows it through the app with the seeded forum login.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.syledor.tapatalkpro.action.ActionRequest;
import com.syledor.tapatalkpro.action.directory.DirectoryAction;
import com.syledor.tapatalkpro.activity.forum.profile.ProfilesActivity;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ForumFollowStatus;
import com.syledor.tapatalkpro.bean.PrivateMessage;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.forum.pm.PMContentActivity;
import com.syledor.tapatalkpro.forum.sso.SsoStatus;
import com.syledor.tapatalkpro.forum.thread.ThreadActivity;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tapatalkpro.view.TopicCardHolder;
import com.syledor.tools.net.ForumUrlBuilder;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home's Feed and Inbox tabs, the followed list's sync and the auto sign-on, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends EntryTestBase {

    /**
     * Assumes the ListView is the first child of the fragment's root view.
     */
    static ListView list(View fragmentView) {
        return (ListView) ((ViewGroup) fragmentView).getChildAt(0);
    }

    /**
     * Reads the adapter rather than the child views, so rows that have not been laid out are
     * counted too.
     */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(String.valueOf(list.getAdapter().getItem(i)));
        return rows;
    }

    /** Follows a forum of the stand-in forum through the app, with the forum login the device keeps for it. */
    int followWithLogin(ForumServer forum) throws Exception {
        // Registers the forum's URL on the directory, which assigns the id that is returned.
        final int fid = dir.addForum("Seed Forum", forum.getUrl(), "", "forum");
        TapatalkForum local = new TapatalkForum(fid, null, forum.getUrl());
        local.setUserName(ForumSeed.USER);
        local.setRawPassword(ForumSeed.USER_PASSWORD);
        // Stores the follow with its login on the device first, then sends it to the directory
        // through DirectoryAction.
        FollowManager.addFollowedForum(local);
        new DirectoryAction(context).addForum(local, false, null, "", 0, 0);
        // Waits for exactly one followed forum, so it expects the follow list to have been empty
        // before; setUp clears it.
        waitFor(() -> DirectoryAction.getFollowedForums(context).size() == 1);
        return fid;
    }

    @Test
    public void feedShowsTopicCardsOfFollowedForumsWithTheirFeedOn() throws Exception {
        signedIn("quinn");
        // Follows the forums with ids 1 to 3 for the signed-in user on the directory.
        for (int fid = 1; fid <= 3; fid++) dir.addFollows("quinn", fid, null);
        dir.addDiscussion(1, "Chalk on wet stone", "It held up", "quinn", "chalk");
        dir.addDiscussion(2, "My tomato cage", "Built from sticks", "quinn", "garden");
        dir.addDiscussion(3, "Hub rebuild done", "Runs smooth", "quinn", "bikes");
        assertTrue(dir.ignoreDiscussion("quinn", 2)); // "Tomatoes in pots"
        final boolean[] switched = {false};
        // The callback sets the flag only for a non-null, successful response, so a failed switch
        // ends in the assertion below after the wait runs out.
        ActionRequest.sendRequest(context, ForumUrlBuilder.buildFeedSwitchUrl(context, "3", -1, -1, -1, 0),
                response -> switched[0] = response != null && response.isSuccess());
        waitFor(() -> switched[0]);
        assertTrue(switched[0]);

        AccountEntryActivity a = start(new Intent().putExtra(AccountEntryActivity.entryFlag, 0));
        final ListView list = list(a.feedFragment.getView());
        waitFor(() -> list.getAdapter().getCount() > 0);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds each card with no view to reuse, so every row's title can be read whether or
            // not it has been laid out.
            View card = list.getAdapter().getView(i, null, list);
            titles.add(((TopicCardHolder) card.getTag()).title.getText().toString());
        }
        // newest first; nothing of Retro Bikes, whose feed is off, nor the ignored discussion
        assertEquals("[My tomato cage, Chalk on wet stone, Best chalk for rainy days]", titles.toString());

        // Clicking the first card must open ThreadActivity with that topic's title and forum id.
        list.getAdapter().getView(0, null, list).performClick();
        Intent topic = nextStarted(a, ThreadActivity.class.getName());
        assertEquals("My tomato cage", topic.getStringExtra("topic_title"));
        assertEquals(2, topic.getIntExtra("tapatalk_forum_id", 0));
    }

    @Test
    public void feedCardsMoreActionsAndNameOpenTheDialogAndTheAuthorOrTheForum() throws Exception {
        signedIn("uma");
        // This follow passes an interest tag, unlike the null follows in the other tests.
        dir.addFollows("uma", 1, "garden");
        AccountEntryActivity a = start(new Intent().putExtra(AccountEntryActivity.entryFlag, 0));
        final ListView list = list(a.feedFragment.getView());
        waitFor(() -> list.getAdapter().getCount() == 2);
        // newest first: "Tomatoes in pots" of the followed interest, "Best chalk for rainy days" of the followed forum
        TopicCardHolder tag = (TopicCardHolder) list.getAdapter().getView(0, null, list).getTag();
        TopicCardHolder forum = (TopicCardHolder) list.getAdapter().getView(1, null, list).getTag();
        // Each card's more-actions icon must open a two-item dialog. The dialog is dismissed
        // before the next card, so the latest dialog is always the one just opened.
        for (TopicCardHolder card : new TopicCardHolder[]{tag, forum}) {
            card.moreActionIcon.performClick();
            android.app.AlertDialog actions = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(actions.isShowing());
            assertEquals(2, actions.getListView().getCount());
            actions.dismiss();
        }
        // The forum card's name opens its author's profile, while the interest card's icon opens
        // the forum's home.
        forum.forumOrUserName.performClick();
        assertEquals("amy", nextStarted(a, ProfilesActivity.class.getName()).getStringExtra("iconusername"));
        tag.forumOrUserIcon.performClick();
        Intent home = nextStarted(a, SlidingMenuActivity.class.getName());
        assertEquals("http://forum2.example/", ((TapatalkForum) home.getSerializableExtra("forum")).getUrl());
    }

    @Test
    public void inboxAndSentBoxShowTheFollowedForumsMessagesWithTheUnreadBadge() throws Exception {
        ForumServer forum = ForumServer.start(ForumSeed.testForum(), 0);
        try {
            // Locks the forum server's state while both messages are added.
            synchronized (forum.getState()) {
                forum.getState().sendMessage(ForumSeed.ADMIN, Collections.singletonList(ForumSeed.USER), "Meetup moved", "Now Saturday");
                forum.getState().sendMessage(ForumSeed.USER, Collections.singletonList(ForumSeed.ADMIN), "Thanks", "See you");
            }
            signedIn("rosa");
            followWithLogin(forum);
            AccountEntryActivity a = start(new Intent().putExtra(AccountEntryActivity.entryFlag, 2));
            final ListView list = list(a.messageFragment.getView());
            waitFor(() -> list.getAdapter().getCount() == 2);
            // The row list is given as the message so that a failure shows every row; the inbox
            // holds the new message first and a seeded one second.
            assertTrue(rows(list).toString(), rows(list).get(0).startsWith("Meetup moved\n"));
            assertTrue(rows(list).get(1).startsWith("Hello Alice\n"));
            assertEquals("2", AccountEntryMenuTest.badge(a.inboxTabView).getText().toString());

            // Switching to the sent box reuses the same ListView.
            a.findViewById(R.id.sendbox).performClick();
            waitFor(() -> list.getAdapter().getCount() == 1); // the sent box may answer after the inbox
            assertEquals(1, list.getAdapter().getCount());
            // The click passes no view, only position 0.
            list.performItemClick(null, 0, 0);
            Intent message = nextStarted(a, PMContentActivity.class.getName());
            assertEquals("Thanks", ((PrivateMessage) message.getSerializableExtra("pm")).getMsgSubject());
            assertEquals(forum.getUrl(), ((TapatalkForum) message.getSerializableExtra("forum")).getUrl());
        } finally {
            forum.stop();
        }
    }

    @Test
    public void forumUnfollowedOnTheDirectoryLeavesTheHomeListOnTheNextResume() throws Exception {
        signedIn("sam");
        dir.addFollows("sam", 1, null);
        dir.addFollows("sam", 2, null);
        // The controller is kept so that the activity can be paused and resumed later.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(launcher(), new Intent()).setup();
        final AccountEntryActivity a = (AccountEntryActivity) c.get();
        waitFor(() -> rows(a.categoryFragment.listView).contains("Garden Talk"));
        assertTrue(rows(a.categoryFragment.listView).contains("Chalk Bucket"));

        // another device unfollows Garden Talk
        new URL(dir.getBaseUrl() + "/api/user/forums/unfollow?fid=2&token=" + AccountManager.getInstance().getToken())
                .openStream().close();
        // Resuming the activity starts the follow sync again, which drops the forum that was
        // unfollowed on the directory.
        c.pause().resume();
        waitFor(() -> !rows(a.categoryFragment.listView).contains("Garden Talk"));
        assertEquals("[Chalk Bucket]", rows(a.categoryFragment.listView).toString());
        // The forum is removed from the device's follow store as well, not just from the list.
        assertNull(new FollowManager().getFollowedForum(context, 2));
    }

    @Test
    public void autoSsoForumMarkedOnTheDirectoryIsSignedInAfterTheSync() throws Exception {
        ForumServer forum = ForumServer.start(ForumSeed.testForum(), 0);
        try {
            signedIn("tess");
            final int fid = followWithLogin(forum);
            assertTrue(dir.markAutoSso("tess", fid));
            // The preference is set to false first, so the check below proves that the sync
            // removes the key rather than leaving it unchanged.
            PreferenceUtil.getPrefs(context).edit().putBoolean(PreferenceUtil.KEY_AUTO_SSO, false).commit();
            start(new Intent());
            final FollowManager follows = new FollowManager();
            // Both the follow status and the removal of the preference are waited for, since they
            // can finish at different times.
            waitFor(() -> follows.getFollowedForum(context, fid).getForumFollowStatus() == ForumFollowStatus.AUTO_SSO
                    && !PreferenceUtil.getPrefs(context).contains(PreferenceUtil.KEY_AUTO_SSO));
            TapatalkForum signedIn = follows.getFollowedForum(context, fid);
            assertEquals(ForumFollowStatus.AUTO_SSO, signedIn.getForumFollowStatus());
            assertEquals(SsoStatus.NONE, signedIn.getSsoStatus().value());
            assertFalse(PreferenceUtil.getPrefs(context).contains(PreferenceUtil.KEY_AUTO_SSO));
        } finally {
            forum.stop();
        }
    }
}
