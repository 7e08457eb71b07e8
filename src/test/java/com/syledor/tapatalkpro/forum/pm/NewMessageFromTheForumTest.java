/*
 * Walks the message flow from the forum home: SlidingMenuActivity loads the forum config, the user
 * logs in through the drawer and ForumLoginActivity, and a menu item starts ForumMenuActivity on
 * the message box. Robolectric records started activities instead of running them, so each step
 * builds the next activity from getNextStartedActivity and hands results back with receiveResult.
 * The first test sends two messages from the box and checks that each one appears once in the sent
 * list. The second holds one get_box answer with a latch, so that two reloads of the sent box
 * finish in reverse order; rows must still not repeat.
 */
package com.syledor.tapatalkpro.forum.pm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.example.forumserver.ForumState;
import com.syledor.tapatalkpro.TestWait;
import com.syledor.tapatalkpro.activity.forum.ForumMenuActivity;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuJobsTest;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** A new user logs in on the forum's home screen, opens the message box and writes messages. */
@RunWith(RobolectricTestRunner.class)
public class NewMessageFromTheForumTest {

    private ForumServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so box contents never carry over.
        server = ForumServer.start(ForumSeed.testForum(), 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in from the forum home's drawer and opens the message box from its menu. */
    private ForumMenuActivity openBoxAfterLogin() throws Exception {
        TapatalkForum forum = new TapatalkForum();
        forum.setId(PmFixture.FORUM_ID);
        forum.setName("Test Forum");
        forum.setUrl(server.getUrl());
        final SlidingMenuActivity home = Robolectric.buildActivity(SlidingMenuActivity.class,
                new Intent().putExtra("forum", forum)).setup().get();
        // The config must have arrived before the drawer tap, which has to start the login screen
        // that logInOnStartedScreen takes up next.
        PmFixture.await(() -> home.forumStatus.getForumConfig() != null);
        SlidingMenuJobsTest.tapDrawer(home, 1002);
        PmFixture.logInOnStartedScreen(home, ForumSeed.USER, ForumSeed.USER_PASSWORD);
        PmFixture.await(() -> home.forumStatus.isLogin());

        // The intent this item starts is turned into the box activity below.
        shadowOf(home).clickMenuItem(1035);
        ForumMenuActivity box = Robolectric.buildActivity(ForumMenuActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Lets the box's first requests finish before a test acts on it.
        TestWait.waitForCalls();
        return box;
    }

    /** Writes to admin in the composer that the box has just started, and taps Send. */
    private CreatePmActivity send(ForumMenuActivity box, String subject, String body) throws Exception {
        // The box must have started the composer just before, since its intent is taken from the
        // box's next started activity.
        final CreatePmActivity composer = Robolectric.buildActivity(CreatePmActivity.class,
                shadowOf(box).getNextStartedActivity()).setup().get();
        composer.toEdit.setText(ForumSeed.ADMIN);
        composer.subjectEdit.setText(subject);
        composer.bodyEdit.setText(body);
        shadowOf(composer).clickMenuItem(CreatePmActivity.MENU_SEND);
        TestWait.waitFor(composer::isFinishing);
        return composer;
    }

    /** The composer's result comes back to the box. */
    private static void returnResult(ForumMenuActivity box, CreatePmActivity composer) {
        // Delivers the composer's result to the box as if the composer had closed, using the
        // composer's own intent as the request.
        shadowOf(box).receiveResult(composer.getIntent(), shadowOf(composer).getResultCode(), shadowOf(composer).getResultIntent());
    }


    private static List<String> sentSubjects(ForumMenuActivity box) {
        // The cast assumes the box's current fragment is the PmPagerFragment, whose outbox adapter
        // holds the sent list.
        PrivateMessageAdapter sent = ((PmPagerFragment) box.currentFragment).outboxFragment.adapter;
        List<String> subjects = new ArrayList<String>();
        for (int i = 0; i < sent.getCount(); i++) {
            subjects.add(sent.getItem(i).getMsgSubject());
        }
        return subjects;
    }

    @Test
    public void afterLoginTheBoxsButtonAndMenuEachSendAMessageShownOnceInTheSentBox() throws Exception {
        ForumMenuActivity box = openBoxAfterLogin();
        ((PmPagerFragment) box.currentFragment).getView().findViewById(R.id.fab_new_pm).performClick();
        returnResult(box, send(box, "Meetup", "See you on Friday"));
        // Checks that the server received the message before looking at what the box shows.
        assertEquals("Meetup", lastInboxSubject(ForumSeed.ADMIN));
        TestWait.waitForCalls();

        shadowOf(box).clickMenuItem(40001);
        returnResult(box, send(box, "Agenda", "Bring the slides"));
        assertEquals("Agenda", lastInboxSubject(ForumSeed.ADMIN));
        TestWait.waitForCalls();
        // Newest first, and each subject only once, even though each send reloads the sent box
        // both from the broadcast and from the result.
        assertEquals(Arrays.asList("Agenda", "Meetup"), sentSubjects(box));
    }

    @Test
    public void aReloadOfTheSentBoxAnsweredLateDoesNotRepeatItsRows() throws Exception {
        final ForumMenuActivity box = openBoxAfterLogin();
        CountDownLatch gate = new CountDownLatch(1);
        // The next get_box answer is kept back until the latch counts down.
        server.holdNextAnswer("get_box", gate);
        ((PmPagerFragment) box.currentFragment).getView().findViewById(R.id.fab_new_pm).performClick();
        // the reload that the composer's broadcast starts is held at the forum,
        CreatePmActivity composer = send(box, "Meetup", "See you on Friday");
        // Only once the broadcast's reload is held does the result get returned, which fixes the
        // order of the two answers.
        TestWait.waitFor(server::isHolding);
        // so the reload for the composer's result answers first,
        returnResult(box, composer);
        TestWait.waitFor(() -> sentSubjects(box).equals(Arrays.asList("Meetup")));
        // and the broadcast's answers last
        gate.countDown();
        // Lets the held, late answer arrive; it must not add the rows a second time.
        TestWait.waitForCalls();
        assertEquals(Arrays.asList("Meetup"), sentSubjects(box));
    }

    /**
     * Walks the user's box entries in order and keeps the subject of the last inbox entry, or null
     * if there is none, while holding the state's lock as PmFixture does.
     */
    private String lastInboxSubject(String userName) {
        ForumState state = server.getState();
        synchronized (state) {
            String subject = null;
            for (ForumState.BoxEntry e : state.findUser(userName).box) {
                if ("inbox".equals(e.boxId)) {
                    subject = state.messages.get(e.messageId).subject;
                }
            }
            return subject;
        }
    }
}
