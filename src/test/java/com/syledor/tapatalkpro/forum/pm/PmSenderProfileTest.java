/*
 * Tests the profile opened from a private message's sender avatar while the directory is
 * unreachable, so the profile comes from the forum alone. setUp adds a forum user carol and a
 * message from her to ForumSeed.USER, so the inbox holds two messages. openMessage opens one
 * message by subject. tapSender clicks the avatar, builds the started ProfilesActivity and
 * collects the texts of its content view in order. The test compares those texts with the forum
 * state, and again after carol is removed.
 */
package com.syledor.tapatalkpro.forum.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumState;
import com.syledor.tapatalkpro.activity.forum.ForumMenuActivity;
import com.syledor.tapatalkpro.activity.forum.ForumNavigator;
import com.syledor.tapatalkpro.activity.forum.profile.ProfilesActivity;
import com.syledor.tools.net.HostRedirect;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A message's sender: tapping the avatar opens the sender's profile as the forum has it. */
@RunWith(RobolectricTestRunner.class)
public class PmSenderProfileTest {

    private PmFixture forum;

    @Before
    public void setUp() throws Exception {
        // Set before the fixture starts, so every directory call in the test goes to this redirect
        // address.
        System.setProperty(HostRedirect.PROPERTY, "http://127.0.0.1:1");
        forum = new PmFixture(ForumSeed.USER, ForumSeed.USER_PASSWORD);
        // Changes to the shared server state are made under its lock.
        synchronized (forum.state()) {
            forum.state().addUser("carol", "carol123", "carol@forum.example", true, false);
            forum.state().sendMessage("carol", Collections.singletonList(ForumSeed.USER), "From Carol", "Hi Alice!");
        }
    }

    @After
    public void tearDown() {
        System.clearProperty(HostRedirect.PROPERTY);
        forum.stop();
    }

    /** Opens the inbox message with this subject and taps its sender's avatar. */
    private ForumMenuActivity openMessage(String subject) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumMenuActivity.class);
        intent.putExtra("tapatalk_forum_id", PmFixture.FORUM_ID);
        intent.putExtra("page_type", ForumNavigator.PAGE_PRIVATE_MESSAGES);
        ForumMenuActivity box;
        synchronized (forum.state()) {
            box = Robolectric.buildActivity(ForumMenuActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        final PmListFragment inbox = ((PmPagerFragment) box.currentFragment).inboxFragment;
        // Waits for more than one row, since the inbox holds both the admin's and carol's
        // messages.
        PmFixture.await(() -> inbox.adapter != null && inbox.adapter.getCount() > 1);
        // Linear search by subject; callers must pass a subject that is in the inbox.
        int position = 0;
        while (!subject.equals(inbox.adapter.getItem(position).getMsgSubject())) {
            position++;
        }
        ((ListView) inbox.getView().findViewById(R.id.listview)).performItemClick(null, position, position);
        final PrivateMessageFragment view = (PrivateMessageFragment) box.currentFragment;
        PmFixture.await(() -> view.titleView != null && view.titleView.getText().length() > 0);
        return box;
    }

    /** Taps the shown message's sender avatar and returns the texts of the profile once it has loaded. */
    private List<String> tapSender(ForumMenuActivity box) throws Exception {
        ((PrivateMessageFragment) box.currentFragment).avatarView.performClick();
        // Robolectric only records the started intent, so it is built into a ProfilesActivity
        // here.
        Intent intent = shadowOf(box).getNextStartedActivity();
        ProfilesActivity profile = Robolectric.buildActivity(ProfilesActivity.class, intent).setup().get();
        final ViewGroup screen = (ViewGroup) ((ViewGroup) profile.findViewById(android.R.id.content)).getChildAt(0);
        // The profile shows the connecting text while loading; once no TextView holds it, the
        // texts are final.
        final String loading = profile.getString(R.string.connecting_to_server);
        PmFixture.await(() -> !texts(screen).contains(loading));
        return texts(screen);
    }

    /**
     * Collects TextView texts depth first in child order, so the indexes the test uses (0 for the
     * name, 3 for posts) follow the layout's order.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                list.add(((TextView) child).getText().toString());
            } else if (child instanceof ViewGroup) {
                list.addAll(texts((ViewGroup) child));
            }
        }
        return list;
    }

    /**
     * Counts the posts in the forum state authored by the named user, giving the expected "Posts:
     * n" line.
     */
    private String posts(String name) {
        int n = 0;
        synchronized (forum.state()) {
            for (ForumState.Post p : forum.state().posts.values()) {
                n += p.authorId.equals(forum.state().findUser(name).id) ? 1 : 0;
            }
        }
        return "Posts: " + n;
    }

    @Test
    public void twoSendersShowTheirOwnProfilesAndAnUnknownOneTheForumsMessage() throws Exception {
        List<String> admin = tapSender(openMessage("Hello Alice"));
        assertEquals(ForumSeed.ADMIN, admin.get(0));
        assertEquals("Offline", admin.get(2));
        assertEquals(posts(ForumSeed.ADMIN), admin.get(3));
        assertTrue(admin.toString(), admin.get(4).startsWith("Joined: "));

        ForumMenuActivity box = openMessage("From Carol");
        List<String> carol = tapSender(box);
        assertEquals("carol", carol.get(0));
        assertEquals(posts("carol"), carol.get(3));
        assertTrue(carol.toString(), carol.get(4).startsWith("Joined: "));

        synchronized (forum.state()) {
            // Removes carol from the forum's users while her message stays open, so the next
            // profile load fails.
            forum.state().users.remove(forum.state().findUser("carol").id);
        }
        // box still shows carol's message, so tapping again asks for the removed user; only three
        // texts remain, the third being the forum's error message.
        List<String> gone = tapSender(box);
        assertEquals(3, gone.size());
        assertEquals("The profile could not be loaded: There is no such user.", gone.get(2));
    }
}
