/*
 * Drives the home activity through start intents, onNewIntent and callbacks, then checks the side
 * effects: notifications cancelled, push settings sent to the fake directory, stored pushes
 * consumed, onboarding follow-up screens opened, failed sign-ins handled, and snackbars that open
 * conversations and messages. Each test sets up state through the EntryTestBase helpers (signedIn,
 * prefs, dir) and starts the activity with start(...). Results arrive asynchronously, so tests
 * poll with waitFor or waitForRequests before asserting. Started screens are read back by class
 * name through nextStarted. The last test also runs a local forum server, and its finally block
 * stops that server.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braunster.chatsdk.dao.BThread;
import com.braunster.chatsdk.dao.core.DaoCore;
import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.example.forumserver.ForumState;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.Conversation;
import com.syledor.tapatalkpro.bean.PrivateMessage;
import com.syledor.tapatalkpro.bean.PushDataBean;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.data.PushDataManager;
import com.syledor.tapatalkpro.forum.pm.PMContentActivity;
import com.syledor.tapatalkpro.forum.pm.PmFixture;
import com.syledor.tapatalkpro.onboarding.ObEntryActivity;
import com.syledor.tapatalkpro.onboarding.ObUploadAvatarActivity;
import com.syledor.tapatalkpro.onboarding.OnboardingPrefs;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tools.net.HostRedirect;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's notification, onboarding and link jobs, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountEntryJobsTest extends EntryTestBase {

    /**
     * Gets the system notification service, so a test can post a notification before start and
     * read Robolectric's shadow list of notifications afterwards.
     */
    NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    /**
     * Builds a chat thread with the given entity id and stores it through DaoCore, so the activity
     * can find the room that a mute extra names; returns the stored entity.
     */
    static BThread room(String id) {
        BThread t = new BThread();
        t.setEntityID(id);
        return DaoCore.updateEntity(t);
    }

    @Test
    public void chatMuteSingleCancelsTheNotificationAndSetsTheRoomOnTheServer() throws Exception {
        signedIn("hank");
        room("r1");
        // Posts a notification under the id the test expects the activity to cancel: the room id
        // with "chat" appended, then hashed, which for this room is "r1chat".hashCode().
        notifications().notify(("r1" + "chat").hashCode(), new Notification());
        start(new Intent().putExtra("chat_mute_single", "r1"));
        // The server update is asynchronous, so poll until the directory holds a value for this
        // room before checking that it is 1 and that the local preference reads false.
        waitFor(() -> dir.pushSetting("hank", "mute_room_r1") != null);
        assertEquals(Integer.valueOf(1), dir.pushSetting("hank", "mute_room_r1"));
        assertFalse(prefs.getBoolean("mute_room_r1", true));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void chatMuteMutiTurnsGroupChatPushOff() throws Exception {
        signedIn("iris");
        room("g1");
        // The group-chat notification id is the bare "chat" hash, and the test expects it to be
        // cleared while the group push setting on the server becomes 0.
        notifications().notify("chat".hashCode(), new Notification());
        start(new Intent().putExtra("chat_mute_muti", "g1"));
        waitFor(() -> dir.pushSetting("iris", "NotificationChatGroupPublic") != null);
        assertEquals(Integer.valueOf(0), dir.pushSetting("iris", "NotificationChatGroupPublic"));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void openNotificationSubHandlesStoredPushesAndOpensNotifications() throws Exception {
        PushDataBean push = new PushDataBean();
        push.setType("push_all");
        push.setFid("3");
        push.setPid("40");
        new PushDataManager(context).add(push);
        new PushDataManager(context).add(push); // a second push of the same post adds to the record
        assertEquals(2, new PushDataManager(context).getByType("push_all").get(0).getCount());
        signedIn("opal");
        // With open_notification_sub set, the test expects the stored push_all records to be
        // removed, the pager to land on page 3 and the notification tab type preference to be
        // stored as 1.
        AccountEntryActivity a = start(new Intent().putExtra("open_notification_sub", true));
        assertTrue(new PushDataManager(context).getByType("push_all").isEmpty());
        assertEquals(3, ((ViewPager) a.findViewById(R.id.account_home_viewpager)).getCurrentItem());
        assertEquals(1, prefs.getInt(PreferenceUtil.KEY_NOTIFICATION_TAB_TYPE, -1));
    }

    @Test
    public void confirmUserInfoAfterOnboarding() throws Exception {
        signedIn("jade");
        // commit writes synchronously, so the forum id and the pending confirm flag already exist
        // when the activity starts.
        OnboardingPrefs.getPrefs(context).edit().putInt(OnboardingPrefs.KEY_ENTER_FID, 1)
                .putBoolean(OnboardingPrefs.KEY_CHECK_CONFIRM_USERINFO, true).commit();
        AccountEntryActivity a = start(new Intent());
        // Polls until the directory receives confirmed_userinfo, then expects the value "1" and an
        // avatar screen started with is_confirm_userinfo true.
        waitFor(() -> dir.setting("jade", "confirmed_userinfo") != null);
        assertEquals("1", dir.setting("jade", "confirmed_userinfo"));
        Intent next = nextStarted(a, ObUploadAvatarActivity.class.getName());
        assertNotNull(next);
        assertTrue(next.getBooleanExtra("is_confirm_userinfo", false));
    }

    @Test
    public void confirmUserInfoOpensEvenWhenTheForumLookupFails() throws Exception {
        signedIn("kurt");
        // Same setup as the previous test with a different forum id; here the test requires only
        // that the setting is sent and that the avatar screen still starts.
        OnboardingPrefs.getPrefs(context).edit().putInt(OnboardingPrefs.KEY_ENTER_FID, 999)
                .putBoolean(OnboardingPrefs.KEY_CHECK_CONFIRM_USERINFO, true).commit();
        AccountEntryActivity a = start(new Intent());
        waitFor(() -> dir.setting("kurt", "confirmed_userinfo") != null);
        assertNotNull(nextStarted(a, ObUploadAvatarActivity.class.getName()));
    }

    @Test
    public void failedSignInRequestLeavesNoAccount() throws Exception {
        // The HostRedirect property points requests at a local port with nothing listening, so the
        // sign-in built from the stored onboarding username and password fails.
        System.setProperty(HostRedirect.PROPERTY, "http://127.0.0.1:1");
        OnboardingPrefs.getPrefs(context).edit().putString(OnboardingPrefs.KEY_USERNAME, "lena")
                .putString(OnboardingPrefs.KEY_PASSWORD, "secret").commit();
        AccountEntryActivity a = start(new Intent());
        // waitForRequests lets the outstanding requests finish before the test checks that no
        // account exists and that the activity stays open.
        waitForRequests();
        assertFalse(AccountManager.getInstance().hasAccount());
        assertFalse(a.isFinishing());
    }

    @Test
    public void failedReloadOfTheAccountSignsOut() throws Exception {
        AccountEntryActivity a = signedIn("mona");
        // The redirect is set only after sign-in, so only the reload triggered by the activity
        // result fails; the test then expects the activity to finish, the account to be cleared
        // and the onboarding entry screen to start.
        System.setProperty(HostRedirect.PROPERTY, "http://127.0.0.1:1");
        a.onActivityResult(62064, 0, null);
        waitFor(a::isFinishing);
        assertFalse(AccountManager.getInstance().hasAccount());
        assertNotNull(nextStarted(a, ObEntryActivity.class.getName()));
    }

    /** The snackbar's action button (text "View" or "OK") under the coordinator. */
    static TextView snackbarAction(View v) {
        // A match needs a TextView that has an id and whose text is exactly "View", so a text view
        // without an id is skipped even when its text matches.
        if (v instanceof TextView && v.getId() != View.NO_ID && "View".contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        // Otherwise recurses into each child in order and returns the first hit, which makes the
        // search depth-first and first-found; returns null when nothing matches.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = snackbarAction(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void newConversationAndMessageSnackbarsOpenTheirScreens() throws Exception {
        AccountEntryActivity a = signedIn("nora");
        // Forum 7 is followed locally, so the fid "7" carried in the intent resolves to it when
        // the snackbar action opens the conversation.
        TapatalkForum forum = new TapatalkForum(7, null, "http://x.example");
        forum.setName("X");
        FollowManager.addFollowedForum(forum);
        Conversation conv = new Conversation();
        conv.setConv_subject("Hello there");
        // A View_PM intent with isconversation shows a snackbar; idling the main looper lets it
        // lay out before the action button is looked up and clicked.
        a.onNewIntent(new Intent("View_PM").putExtra("isconversation", true).putExtra("conid", 5)
                .putExtra("conversation", conv).putExtra("fid", "7"));
        shadowOf(Looper.getMainLooper()).idle();
        snackbarAction(a.findViewById(R.id.coordinator)).performClick();
        Intent conversation = nextStarted(a, "com.syledor.tapatalkpro.forum.conversation.TkConversationActivity");
        // The conversation screen is expected to get the forum id as an int, and the conversation
        // id as the string "5" inside a serialized map, even though conid was put as an int.
        assertEquals(7, conversation.getIntExtra("tapatalk_forum_id", 0));
        assertEquals("5", ((HashMap<?, ?>) conversation.getSerializableExtra("hashmap")).get("conv_id"));

        PrivateMessage pm = new PrivateMessage();
        pm.setMsgSubject("A message");
        // The same path with ispm in place of isconversation opens the message screen; it passes
        // the PrivateMessage through and sets need_get_config.
        a.onNewIntent(new Intent("View_PM").putExtra("ispm", true).putExtra("pm", pm).putExtra("fid", "7"));
        shadowOf(Looper.getMainLooper()).idle();
        snackbarAction(a.findViewById(R.id.coordinator)).performClick();
        Intent message = nextStarted(a, "com.syledor.tapatalkpro.forum.pm.PMContentActivity");
        assertEquals("A message", ((PrivateMessage) message.getSerializableExtra("pm")).getMsgSubject());
        assertTrue(message.getBooleanExtra("need_get_config", false));
    }

    @Test
    public void aMessageOpenedWithoutAStoredForumLoginOffersLoginThenShowsIt() throws Exception {
        // Starts a local forum server from seed data; the finally block stops it however the test
        // ends.
        ForumServer server = ForumServer.start(ForumSeed.testForum(), 0);
        try {
            ForumState.Message sent;
            // Sends the message under the lock of the server's state object; sent supplies the id
            // and subject that the test copies into the PrivateMessage.
            synchronized (server.getState()) {
                sent = server.getState().sendMessage(ForumSeed.ADMIN, Collections.singletonList(ForumSeed.USER), "Meetup moved", "Now Saturday");
            }
            AccountEntryActivity a = signedIn("olga");
            FollowManager.addFollowedForum(new TapatalkForum(7, null, server.getUrl())); // no forum login stored
            PrivateMessage pm = new PrivateMessage();
            pm.setMsgid(sent.id);
            pm.setMsgSubject(sent.subject);
            pm.setInbox(true);
            a.onNewIntent(new Intent("View_PM").putExtra("ispm", true).putExtra("pm", pm).putExtra("fid", "7"));
            shadowOf(Looper.getMainLooper()).idle();
            snackbarAction(a.findViewById(R.id.coordinator)).performClick();
            // Robolectric does not launch started activities by itself, so the message screen is
            // built from the intent that the snackbar started and then run through setup.
            final PMContentActivity message = Robolectric.buildActivity(PMContentActivity.class,
                    nextStarted(a, PMContentActivity.class.getName())).setup().get();
            final String loginRequired = message.getString(R.string.pm_login_required);
            // With no forum login stored, the screen is expected to show an alert whose message is
            // pm_login_required, so the test polls until that dialog appears.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && loginRequired.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The positive button is expected to lead to an appcompat dialog, which the test waits
            // for before picking the first list entry.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
            // the login options: login, register, cancel
            ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            // PmFixture enters the seed user's credentials on the started screen; after that the
            // message loads, and its title and author should match what the admin sent.
            PmFixture.logInOnStartedScreen(message, ForumSeed.USER, ForumSeed.USER_PASSWORD);
            final TextView title = (TextView) message.findViewById(R.id.topic_title);
            waitFor(() -> title.getText().length() > 0);
            assertEquals("Meetup moved", title.getText().toString());
            assertEquals(ForumSeed.ADMIN, ((TextView) message.findViewById(R.id.post_author_name)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
