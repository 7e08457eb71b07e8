/*
 * Checks the offer to subscribe to a subforum. Accepting it subscribes the user on the forum
 * server, and declining it keeps the offer from showing again until 90 days have passed. setUp
 * starts a forum server and logs the seeded user in through ForumConfigFetcher to get a
 * ForumStatus for forum 90. It also puts subforum 3 into the follow cache so the offer has a
 * subforum to name. Each test then builds a ThreadActionHelper and acts on the latest alert
 * dialog.
 */
package com.syledor.tapatalkpro.forum.thread;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.syledor.tapatalkpro.TestWait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.syledor.tapatalkpro.action.ForumConfigFetcher;
import com.syledor.tapatalkpro.action.ForumStatusCallback;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

/** The offer to subscribe to a subforum: at most once in 90 days; accepting subscribes on the forum. */
@RunWith(RobolectricTestRunner.class)
public class ThreadActionHelperTest {

    private ForumServer server;
    private Activity activity;
    private ForumStatus status;

    @Before
    public void setUp() throws Exception {
        server = ForumServer.start(ForumSeed.testForum(), 0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TapatalkForum forum = new TapatalkForum();
        forum.setId(90);
        forum.setName("Test Forum");
        forum.setUrl(server.getUrl());
        forum.setUserName(ForumSeed.USER);
        forum.setRawPassword(ForumSeed.USER_PASSWORD);
        // A one-element array lets the callback hand back the loaded status, because the anonymous
        // class cannot assign a local variable.
        final ForumStatus[] loaded = new ForumStatus[1];
        new ForumConfigFetcher(activity, forum).fetch(true, new ForumStatusCallback() {
            @Override
            public void onForumStatusLoaded(ForumStatus forumStatus) {
                loaded[0] = forumStatus;
            }
        });
        // fetch reports through the callback later, so setUp blocks here until the status has
        // arrived.
        waitFor(() -> loaded[0] != null);
        status = loaded[0];
        Subforum sub = new Subforum();
        sub.setForumId("90");
        sub.setSubforumId("3");
        sub.setName("Announcements");
        FollowCache.getInstance().insertOrReplaceInTx(Collections.singletonList(sub));
        // Clears dialogs recorded earlier, so getLatestAlertDialog sees only the dialogs this test
        // opens.
        ShadowAlertDialog.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void acceptingSubscribesOnTheForum() throws Exception {
        new ThreadActionHelper(activity, status).record("3");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first wait checks the server's record of the subscription; the second checks that
        // the app's own forum status reflects it too.
        waitFor(() -> server.getState().findUser(ForumSeed.USER).subscribedForums.contains("3"));
        waitFor(() -> status.tapatalkForum.isSubscribed(status.getForumById(activity, "3")));
    }

    @Test
    public void notNowHoldsTheOfferFor90Days() throws Exception {
        new ThreadActionHelper(activity, status).autoSubscribeSubforum("3");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main looper so the work queued by the negative click finishes before the next
        // offer is tried.
        shadowOf(Looper.getMainLooper()).idle();
        // Reset again so that a null result below means that no new dialog appeared.
        ShadowAlertDialog.reset();

        new ThreadActionHelper(activity, status).autoSubscribeSubforum("3");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(server.getState().findUser(ForumSeed.USER).subscribedForums.contains("3"));

        // The key is the forum name, then "-subscribe-subforum-time", then the subforum id; "Test
        // Forum" and "3" give this string.
        String key = "Test Forum-subscribe-subforum-time3";
        // 91L keeps the arithmetic in long: 91 * 24 * 60 * 60 * 1000 = 7,862,400,000 ms, which is
        // above the int maximum of 2,147,483,647 and would overflow as int.
        long ninetyOneDays = 91L * 24 * 60 * 60 * 1000;
        // Backdating the stored time by 91 days puts it past the 90-day hold, so the offer must
        // show again.
        PreferenceUtil.getPreferences(activity).edit().putLong(key, System.currentTimeMillis() - ninetyOneDays).apply();
        new ThreadActionHelper(activity, status).autoSubscribeSubforum("3");
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
