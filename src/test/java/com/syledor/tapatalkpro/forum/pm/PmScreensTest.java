/*
 * Drives the private-message screens under Robolectric against a local forum server held by
 * PmFixture, logged in as ForumSeed.USER. Most tests start ForumMenuActivity on the
 * private-message page and take the PmPagerFragment from currentFragment. They wait with
 * PmFixture.await until its inbox and outbox adapters fill, and may click a list row to move on to
 * PrivateMessageFragment. Other tests open PMContentActivity on its own with a PrivateMessage that
 * carries only an id. Assertions read both the views and the server's state through forum.box and
 * forum.state, and every test gets a fresh fixture that tearDown stops.
 */
package com.syledor.tapatalkpro.forum.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.forumserver.ForumSeed;
import com.syledor.tapatalkpro.TestWait;
import com.syledor.tapatalkpro.activity.forum.ForumMenuActivity;
import com.syledor.tapatalkpro.activity.forum.ForumNavigator;
import com.syledor.tapatalkpro.bean.ForumConfig;
import com.syledor.tapatalkpro.bean.PrivateMessage;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.cache.PmBoxIdDao;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

/** The message box (ForumMenuActivity) and the message screen against the stand-in forum. */
@RunWith(RobolectricTestRunner.class)
public class PmScreensTest {

    /**
     * Created fresh in setUp and stopped in tearDown; tests read its server state and may change
     * its status before opening a screen.
     */
    private PmFixture forum;
    /**
     * Set by openBox or by the lifecycle test; helpers read currentFragment from it to find the
     * pager or the message screen.
     */
    private ForumMenuActivity box;

    @Before
    public void setUp() throws Exception {
        forum = new PmFixture(ForumSeed.USER, ForumSeed.USER_PASSWORD);
    }

    @After
    public void tearDown() {
        forum.stop();
    }

    private PmPagerFragment openBox() throws Exception {
        return openBox(true);
    }

    /**
     * Builds the box activity through the full lifecycle. With awaitMessages true it waits until
     * the inbox has at least one row and the outbox adapter exists. With false it returns once
     * setup ends, for a server that refuses requests so that the inbox never fills.
     */
    private PmPagerFragment openBox(boolean awaitMessages) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumMenuActivity.class);
        intent.putExtra("tapatalk_forum_id", PmFixture.FORUM_ID);
        intent.putExtra("page_type", ForumNavigator.PAGE_PRIVATE_MESSAGES);
        box = Robolectric.buildActivity(ForumMenuActivity.class, intent).setup().get();
        // The cast relies on page_type PAGE_PRIVATE_MESSAGES putting a PmPagerFragment in
        // currentFragment.
        final PmPagerFragment pager = (PmPagerFragment) box.currentFragment;
        // && binds tighter than ||, so with awaitMessages false the condition is true at once and
        // nothing is waited for.
        PmFixture.await(() -> !awaitMessages || pager.inboxFragment.adapter != null && pager.inboxFragment.adapter.getCount() > 0
                && pager.outboxFragment.adapter != null);
        return pager;
    }

    /**
     * Clicks row 0 of the inbox list, then waits until the message fragment that replaced the
     * pager shows a non-empty title, meaning the message has loaded.
     */
    private PrivateMessageFragment openFirstInboxMessage(PmPagerFragment pager) throws Exception {
        ListView list = (ListView) pager.inboxFragment.getView().findViewById(R.id.listview);
        list.performItemClick(null, 0, 0);
        // Read only after the click, because the click swaps box.currentFragment from the pager to
        // the message screen.
        final PrivateMessageFragment view = (PrivateMessageFragment) box.currentFragment;
        PmFixture.await(() -> view.titleView != null && view.titleView.getText().length() > 0);
        return view;
    }

    @Test
    public void boxListsInboxAndSent() throws Exception {
        final PmPagerFragment pager = openBox();
        final View empty = pager.outboxFragment.getView().findViewById(R.id.no_data_view);
        // This user has sent nothing, so the outbox's no-data view turns visible once the sent box
        // has loaded; waiting on it makes the zero count below final rather than a count still
        // loading.
        PmFixture.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(1, pager.inboxFragment.adapter.getCount());
        assertEquals("Hello Alice", pager.inboxFragment.adapter.getItem(0).getMsgSubject());
        assertEquals(0, pager.outboxFragment.adapter.getCount());
    }

    @Test
    public void boxIdsAnsweredBeforeThePagesExistStillFillTheBox() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumMenuActivity.class);
        intent.putExtra("tapatalk_forum_id", PmFixture.FORUM_ID);
        intent.putExtra("page_type", ForumNavigator.PAGE_PRIVATE_MESSAGES);
        // Deleting the stored box ids makes the screen ask the forum for them, so the late-reply
        // path under test really runs.
        FollowCache.getPmBoxIdDao().deleteAll();
        // Only create and start run here, so the pager has not yet built its page fragments when
        // the forum replies.
        ActivityController<ForumMenuActivity> controller = Robolectric.buildActivity(ForumMenuActivity.class, intent).create().start();
        box = controller.get();
        final PmPagerFragment pager = (PmPagerFragment) box.currentFragment;
        // the forum answers before the screen is shown, so before the pager has made its pages
        PmFixture.await(() -> FollowCache.getPmBoxIdDao().queryBuilder()
                .where(PmBoxIdDao.Properties.ForumId.eq(PmFixture.FORUM_ID)).unique() != null);
        // Proves the box ids arrived while the inbox page had no adapter yet.
        assertNull(pager.inboxFragment.adapter);
        // Finishing the lifecycle creates the pages, which must then fill from the ids already
        // stored.
        controller.postCreate(null).resume().visible();
        PmFixture.await(() -> pager.inboxFragment.adapter.getCount() > 0);
        assertEquals(1, pager.inboxFragment.adapter.getCount());
        assertEquals("Hello Alice", pager.inboxFragment.adapter.getItem(0).getMsgSubject());
    }

    @Test
    public void withoutPermissionThereIsNoNewMessageButton() throws Exception {
        // Turns off PM sending on the fixture's status before the screen reads it.
        forum.status.setCanSendPm(false);
        PmPagerFragment pager = openBox();
        assertEquals(View.GONE, pager.getView().findViewById(R.id.fab_new_pm).getVisibility());
    }

    @Test
    public void readingAMessageShowsItAndMarksItRead() throws Exception {
        // Before reading, the user's box lists the message as inbox:1; after it is opened the
        // entry reads inbox:2, which the test takes as marked read.
        assertTrue(forum.box(ForumSeed.USER).contains("inbox:1:Hello Alice"));
        PrivateMessageFragment view = openFirstInboxMessage(openBox());
        assertEquals("Hello Alice", view.titleView.getText().toString());
        assertEquals(ForumSeed.ADMIN, view.authorNameView.getText().toString());
        assertTrue(view.timeStampView.getText().length() > 0);
        assertTrue(view.contentContainer.getChildCount() > 0);
        assertTrue(forum.box(ForumSeed.USER).contains("inbox:2:Hello Alice"));
    }

    @Test
    public void quickReplyGoesToTheSender() throws Exception {
        final PrivateMessageFragment view = openFirstInboxMessage(openBox());
        view.quickReplyEdit.setText("Thanks!");
        view.replyIcon.performClick();
        // The loading bar is hidden again when the send finishes, so waiting on it puts the server
        // checks below after the reply was stored.
        PmFixture.await(() -> view.loadingBar.getVisibility() == View.GONE);
        assertTrue(forum.box(ForumSeed.ADMIN).contains("inbox:1:Re: Hello Alice"));
        // The reply also changes the original message's entry in the user's box, from inbox:2
        // after reading to inbox:3.
        assertTrue(forum.box(ForumSeed.USER).contains("inbox:3:Hello Alice"));
        assertEquals(box.getString(R.string.newpmsuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyQuickReplyIsNotSent() throws Exception {
        PrivateMessageFragment view = openFirstInboxMessage(openBox());
        view.quickReplyEdit.setText("");
        view.replyIcon.performClick();
        // With empty text nothing is sent: the loading bar never shows, and the admin's box keeps
        // its single message.
        assertEquals(View.GONE, view.loadingBar.getVisibility());
        assertEquals(1, forum.box(ForumSeed.ADMIN).size());
    }

    @Test
    public void deleteRemovesItFromTheServerAndTheList() throws Exception {
        final PmPagerFragment pager = openBox();
        PrivateMessageFragment view = openFirstInboxMessage(pager);
        // The test expects menu item 56 to delete the open message and return to the pager.
        shadowOf(box).clickMenuItem(56);
        // Waits both for the pager to be current again and for its inbox to be empty, so the
        // server and list checks below see the finished delete.
        PmFixture.await(() -> box.currentFragment == pager && pager.inboxFragment.adapter.getCount() == 0);
        assertTrue(forum.box(ForumSeed.USER).isEmpty());
        assertEquals(0, pager.inboxFragment.adapter.getCount());
    }

    @Test
    public void markUnreadAndReport() throws Exception {
        PrivateMessageFragment view = openFirstInboxMessage(openBox());
        // After menu item 27 the entry goes back to inbox:1, the same form it had before the
        // message was read.
        shadowOf(box).clickMenuItem(27);
        PmFixture.await(() -> forum.box(ForumSeed.USER).contains("inbox:1:Hello Alice"));
        assertTrue(forum.box(ForumSeed.USER).contains("inbox:1:Hello Alice"));

        // Menu item 19 shows a dialog; confirming it must add exactly one report whose third field
        // starts with the default report text.
        shadowOf(box).clickMenuItem(19);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PmFixture.await(() -> !forum.state().reports.isEmpty());
        assertEquals(1, forum.state().reports.size());
        assertTrue(forum.state().reports.get(0)[2].startsWith(box.getString(R.string.report_dialog_default_message)));
    }

    /**
     * Starts PMContentActivity without the box: the PrivateMessage carries only an id and the
     * inbox flag, so the screen has to load the rest, including the box id, from the forum.
     */
    private PMContentActivity openAlone(String msgId) {
        PrivateMessage pm = new PrivateMessage();
        pm.setMsgid(msgId);
        pm.setInbox(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PMContentActivity.class);
        intent.putExtra("pm", pm);
        intent.putExtra("forumstatus", forum.status);
        return Robolectric.buildActivity(PMContentActivity.class, intent).setup().get();
    }

    @Test
    public void messageOpensOnItsOwnScreenFindingItsBox() throws Exception {
        final PMContentActivity activity = openAlone(forum.messageId("Hello Alice"));
        PmFixture.await(() -> activity.fragment.titleView.getText().length() > 0);
        assertEquals("Hello Alice", activity.fragment.titleView.getText().toString());
        assertEquals("inbox", activity.fragment.privateMessage.getBoxId());
        assertEquals(View.VISIBLE, activity.fragment.viewMsgLayout.getVisibility());
        assertTrue(forum.box(ForumSeed.USER).contains("inbox:2:Hello Alice"));
    }

    @Test
    public void aFailedReloadLeavesTheMessageShown() throws Exception {
        HashMap<String, Object> config = forum.call("get_config");
        // Sets api_level to 2 in a fresh forum config, so the forward action reloads the message
        // before it uses it.
        config.put("api_level", "2");
        forum.status.setForumConfig(new ForumConfig(config));
        // A message from admin to both users, so the logged-in user can open it by id.
        String id = forum.state().sendMessage(ForumSeed.ADMIN, Arrays.asList(ForumSeed.USER, ForumSeed.ADMIN), "To both", "Hi").id;
        final PMContentActivity activity = openAlone(id);
        PmFixture.await(() -> activity.fragment.titleView.getText().length() > 0);
        // Stopping the server makes the reload fail, and the title must still show the message
        // loaded before.
        forum.stop();
        shadowOf(activity).clickMenuItem(23); // forward: reloads the message first below API level 3
        // Lets the outstanding calls finish, so the failed reload has been handled before the
        // title is checked.
        TestWait.waitForCalls();
        assertEquals("To both", activity.fragment.titleView.getText().toString());
    }

    @Test
    public void aMessageThatIsGoneClosesTheScreen() throws Exception {
        // Loading this id finds no message, and the screen finishes with the no-message toast.
        final PMContentActivity activity = openAlone("999");
        PmFixture.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.no_pm_or_conv), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedRequestLeavesTheEmptyBox() throws Exception {
        // Clears the server's sessions under the state's lock so the logged-in user's requests are
        // refused; openBox(false) then skips waiting for rows that never come.
        synchronized (forum.state()) {
            forum.state().sessions.clear();
        }
        final PmPagerFragment pager = openBox(false);
        final View empty = pager.inboxFragment.getView().findViewById(R.id.no_data_view);
        PmFixture.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, pager.inboxFragment.adapter.getCount());
    }
}
