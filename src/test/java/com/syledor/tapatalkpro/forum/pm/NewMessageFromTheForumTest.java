package com.syledor.tapatalkpro.forum.pm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.example.forumserver.ForumState;
import com.syledor.tapatalkpro.activity.forum.ForumMenuActivity;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** A new user logs in on the forum's home screen, opens the message box and writes a message. */
@RunWith(RobolectricTestRunner.class)
public class NewMessageFromTheForumTest {

    private ForumServer server;

    @Before
    public void setUp() throws Exception {
        server = ForumServer.start(ForumSeed.testForum(), 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void afterLoginTheBoxsButtonAndMenuOpenTheComposer() throws Exception {
        TapatalkForum forum = new TapatalkForum();
        forum.setId(PmFixture.FORUM_ID);
        forum.setName("Test Forum");
        forum.setUrl(server.getUrl());
        final SlidingMenuActivity home = Robolectric.buildActivity(SlidingMenuActivity.class,
                new Intent().putExtra("forum", forum)).setup().get();
        PmFixture.await(() -> home.forumStatus.getForumConfig() != null);
        home.onOptionsItemSelected(new RoboMenuItem(1002));
        PmFixture.logInOnStartedScreen(home, ForumSeed.USER, ForumSeed.USER_PASSWORD);
        PmFixture.await(() -> home.forumStatus.isLogin());

        home.onOptionsItemSelected(new RoboMenuItem(1035));
        ForumMenuActivity box = Robolectric.buildActivity(ForumMenuActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((PmPagerFragment) box.currentFragment).getView().findViewById(R.id.fab_new_pm).performClick();
        final CreatePmActivity composer = Robolectric.buildActivity(CreatePmActivity.class,
                shadowOf(box).getNextStartedActivity()).setup().get();
        composer.toEdit.setText(ForumSeed.ADMIN);
        composer.subjectEdit.setText("Meetup");
        composer.bodyEdit.setText("See you on Friday");
        shadowOf(composer).clickMenuItem(CreatePmActivity.MENU_SEND);
        PmFixture.await(composer::isFinishing);
        assertEquals("Meetup", lastInboxSubject(ForumSeed.ADMIN));

        shadowOf(box).clickMenuItem(40001);
        assertEquals(CreatePmActivity.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
    }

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
