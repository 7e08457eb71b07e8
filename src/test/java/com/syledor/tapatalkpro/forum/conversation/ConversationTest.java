/*
 * Drives the conversation screens through Robolectric against a local ForumServer that is seeded
 * with one conversation, and checks paging, replies, composing, menu actions, the logged-out view
 * and error paths. setUp starts the server on a free port and turns conversation support on in its
 * shared ForumState. It also picks the seeded conversation and the seeded user's id, and registers
 * this object on the default EventBus; tearDown undoes both. Tests either build
 * TkConversationActivity directly from a conversation id and a forum object, or first log in
 * through ForumConfigFetcher and then open screens by forum id. Asynchronous loads are awaited
 * with waitFor on conditions such as rows(), and the assertions read both the fragments' fields
 * and the server's state.
 */
package com.syledor.tapatalkpro.forum.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.syledor.tapatalkpro.TestWait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.example.forumserver.ForumState;
import com.syledor.tapatalkpro.activity.forum.ForumMenuActivity;
import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

/** Conversations of a forum against the stand-in forum site, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    /**
     * Reassigned in aFailedOlderPageIsAskedForAgain when the server is restarted, so tearDown
     * always stops the one that is running.
     */
    private ForumServer server;
    private ForumState state;
    private ForumState.Conversation meetup;
    private String aliceId;
    /**
     * Filled by onEvent with the names of bus events; tests poll it with contains to learn that a
     * menu action has completed.
     */
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        server = ForumServer.start(ForumSeed.testForum(), 0);
        state = server.getState();
        state.supportConversation = true;
        // Takes the first conversation in the seed's map; newConversationFromTheComposer expects
        // two conversations after adding one, so the seed holds exactly one.
        meetup = state.conversations.values().iterator().next();
        aliceId = state.findUser(ForumSeed.USER).id;
        // Registration comes last so that events can only arrive once the fields above are set;
        // EventBus delivers them to the method named onEvent.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is shared by every test, so without this the old test object would keep
        // receiving events.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    public void onEvent(BusEvent event) {
        events.add(event.getName());
    }

    /**
     * Without an account, the user name and password stay unset, which
     * notLoggedInShowsTheLoginView relies on to get the login view.
     */
    private TapatalkForum forum(boolean withAccount) {
        TapatalkForum forum = new TapatalkForum();
        forum.setId(77);
        forum.setUrl(server.getUrl());
        if (withAccount) {
            forum.setUserName(ForumSeed.USER);
            forum.setRawPassword(ForumSeed.USER_PASSWORD);
        }
        return forum;
    }

    /** The conversation screen opened with plain extras (config and login first). */
    private TkConversationActivity open(String convId, boolean withAccount) throws Exception {
        Intent intent = new Intent();
        intent.putExtra("conv_id", convId);
        intent.putExtra("forum", forum(withAccount));
        // setup() runs create, start, resume and visible, so the list is laid out and may ask for
        // older pages by itself.
        return Robolectric.buildActivity(TkConversationActivity.class, intent).setup().get();
    }

    private static Callable<Boolean> rows(final TkConversationActivity a, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ConversationDetailFragment f = a.conversationFragment;
                // True only once the adapter exists, exactly n messages are held and no load is in
                // flight, so a test cannot go on while a page is still arriving.
                return f.adapter != null && f.conversationList.size() == n && !f.isLoading;
            }
        };
    }

    @Test
    public void listOpensConversation() throws Exception {
        // Logging in first gives a ForumStatus whose id ForumMenuActivity can look up.
        ForumStatus status = login();
        Intent intent = new Intent().putExtra("tapatalk_forum_id", status.getId()).putExtra("page_type", ForumMenuActivity.PAGE_CONVERSATIONS);
        ForumMenuActivity menu = Robolectric.buildActivity(ForumMenuActivity.class, intent).setup().get();
        // The cast assumes that the page_type extra made the menu show the conversation list.
        final ConversationListFragment list = (ConversationListFragment) menu.currentFragment;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.conversations.size() == 1;
            }
        });
        assertEquals("Planning the meetup", list.conversations.get(0).getConv_subject());
        assertTrue(list.conversations.get(0).isNewPost());
        // The click is recorded by Robolectric rather than run, so the started intent is read back
        // and only its target class is checked.
        list.listView.performItemClick(null, 0, 0);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(TkConversationActivity.class.getName(), started.getComponent().getClassName());
    }

    private ForumStatus login() throws Exception {
        // A one-element array lets the anonymous callback hand the status back; waitFor polls
        // until it is set.
        final ForumStatus[] out = new ForumStatus[1];
        new com.syledor.tapatalkpro.action.ForumConfigFetcher(org.robolectric.RuntimeEnvironment.getApplication(), forum(true))
                .fetch(true, new com.syledor.tapatalkpro.action.ForumStatusCallback() {
                    @Override
                    public void onForumStatusLoaded(ForumStatus s) {
                        out[0] = s;
                    }
                });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return out[0] != null;
            }
        });
        return out[0];
    }

    @Test
    public void viewLoadsLastPageThenOlderInFront() throws Exception {
        // Adds messages 2 to 25 after the seeded first one, giving 25 in all. Even numbers are the
        // user's and odd numbers the admin's, so message 21 is the admin's.
        for (int i = 2; i <= 25; i++) {
            state.addConversationMessage(meetup.id, i % 2 == 0 ? ForumSeed.USER : ForumSeed.ADMIN, "Message " + i);
        }
        final TkConversationActivity a = open(meetup.id, true);
        // The last page (messages 21..25) shows first; reaching the top puts the older page in
        // front (the list may do so by itself when all rows fit on the screen).
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return rows(a, 5).call() || rows(a, 25).call();
            }
        });
        ConversationDetailFragment f = a.conversationFragment;
        assertEquals("Planning the meetup", f.title);
        assertEquals(25, f.totalCount);
        // Either way this is the row of message 21: with 5 rows held, 5 - 5 = 0; with 25 rows
        // held, 25 - 5 = 20.
        int last = f.conversationList.size() - 5;
        ConversationViewHolder holder = (ConversationViewHolder) f.adapter.getView(last, null, f.listView).getTag();
        assertEquals("#21", holder.floorView.getText().toString());
        assertEquals(View.VISIBLE, holder.adminIcon.getVisibility()); // message 21 is the admin's
        if (f.conversationList.size() == 5) {
            // 20 is the zero-based position of message 21, that is, 25 messages minus a last page
            // of 5.
            assertEquals(20, f.startPos);
            f.loadOlderPage();
            waitFor(rows(a, 25));
        }
        // After the older page is in front, position 0 is message #1, the one that carries the
        // conversation subject.
        assertEquals(0, f.startPos);
        holder = (ConversationViewHolder) f.adapter.getView(0, null, f.listView).getTag();
        assertEquals("#1", holder.floorView.getText().toString());
        assertEquals("Planning the meetup", holder.titleView.getText().toString());
    }

    @Test
    public void aFailedOlderPageIsAskedForAgain() throws Exception {
        for (int i = 2; i <= 25; i++) {
            // All 25 messages are the admin's here, since only the row count matters.
            state.addConversationMessage(meetup.id, ForumSeed.ADMIN, "Message " + i);
        }
        Intent intent = new Intent().putExtra("conv_id", meetup.id).putExtra("forum", forum(true));
        // not made visible: the list is not laid out, so it asks for no older page by itself
        final TkConversationActivity a = Robolectric.buildActivity(TkConversationActivity.class, intent).create().start().resume().get();
        waitFor(rows(a, 5));
        final ConversationDetailFragment f = a.conversationFragment;
        // The port is kept so that the restarted server answers on the URL the screen already
        // uses.
        int port = server.getPort();
        server.stop();
        // This load fails against the stopped server. The wait then checks that the loading header
        // has been removed, which leaves the fragment able to ask again.
        f.loadOlderPage();
        waitFor(() -> f.listView.getHeaderViewsCount() == 0);
        // Restarts with the same state object, so the 25 messages are still there.
        server = ForumServer.start(state, port);
        // The second request must succeed and bring the list to all 25 rows.
        f.loadOlderPage();
        waitFor(rows(a, 25));
    }

    @Test
    public void replyFromTheBarReloadsWithTheReply() throws Exception {
        TkConversationActivity a = open(meetup.id, true);
        waitFor(rows(a, 1));
        ConversationDetailFragment f = a.conversationFragment;
        // A successful reply makes the fragment reload to 2 rows. The server stores the reply at
        // index 1 as the user's, and the bar is cleared with its send button shown again.
        f.replyView.getEditContent().setText("Friday works for me");
        f.replyView.getIvReply().performClick();
        waitFor(rows(a, 2));
        assertEquals("Friday works for me", meetup.messages.get(1).body);
        assertEquals(aliceId, meetup.messages.get(1).authorId);
        assertEquals("", f.replyView.getEditText());
        assertEquals(View.VISIBLE, f.replyView.getIvReply().getVisibility());
    }

    @Test
    public void newConversationFromTheComposer() throws Exception {
        ForumStatus status = login();
        // With this extra the send creates a conversation rather than a reply, so the server
        // should hold a second one afterwards.
        Intent intent = new Intent().putExtra("tapatalk_forum_id", status.getId()).putExtra("is_newConversation", true);
        final CreateOrReplyConversationActivity c = Robolectric.buildActivity(CreateOrReplyConversationActivity.class, intent).setup().get();
        ((EditText) c.findViewById(R.id.conversation_recipients)).setText(ForumSeed.ADMIN);
        ((EditText) c.findViewById(R.id.conversation_subject)).setText("Books");
        ((EditText) c.findViewById(R.id.conversation_body)).setText("Any tips?");
        // The activity finishes with RESULT_OK once the forum has accepted the new conversation.
        shadowOf(c).clickMenuItem(CreateOrReplyConversationActivity.MENU_SEND);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return c.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals(2, state.conversations.size());
        // Index 1 is the new conversation only if the map's values come back in insertion order.
        ForumState.Conversation books = new ArrayList<ForumState.Conversation>(state.conversations.values()).get(1);
        assertEquals("Books", books.subject);
        // The sender comes first in the participant list, followed by the recipient.
        assertEquals(Arrays.asList(aliceId, state.findUser(ForumSeed.ADMIN).id), books.participantIds);
    }

    @Test
    public void leaveAndMarkUnread() throws Exception {
        final TkConversationActivity a = open(meetup.id, true);
        waitFor(rows(a, 1));
        // Opening the screen has marked the single message as read for the user.
        assertEquals(Integer.valueOf(1), meetup.readCount.get(aliceId));
        // The wait is on the bus event that this action posts; only after it arrives is the
        // server's read count checked for 0.
        shadowOf(a).clickMenuItem(ConversationDetailFragment.MENU_MARK_UNREAD);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.contains("com.tapatalk.chalkbucketcomforums|mark_unread_conversation");
            }
        });
        assertEquals(Integer.valueOf(0), meetup.readCount.get(aliceId));

        // Leaving removes the user from the participants and sets the fragment's deleted flag.
        shadowOf(a).clickMenuItem(ConversationDetailFragment.MENU_LEAVE);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.contains("com.tapatalk.chalkbucketcomforums|leave_delete_conversation");
            }
        });
        assertFalse(meetup.participantIds.contains(aliceId));
        assertTrue(a.conversationFragment.deleted);
    }

    @Test
    public void emptyReplyIsNotSent() throws Exception {
        TkConversationActivity a = open(meetup.id, true);
        waitFor(rows(a, 1));
        // The check runs right after the click without any wait: an empty reply is refused with a
        // toast before any request is made.
        a.conversationFragment.replyView.getIvReply().performClick();
        assertEquals(a.getString(R.string.conversation_empty_reply), ShadowToast.getTextOfLatestToast());
        assertEquals(1, meetup.messages.size());
    }

    @Test
    public void notLoggedInShowsTheLoginView() throws Exception {
        // Without an account the fragment shows its login view, hides the list and never creates
        // an adapter.
        final TkConversationActivity a = open(meetup.id, false);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.conversationFragment.loginView.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, a.conversationFragment.listView.getVisibility());
        assertEquals(null, a.conversationFragment.adapter);
    }

    @Test
    public void goneConversationLeavesTheScreen() throws Exception {
        // "999" is not among the seeded conversations; the screen finishes and shows the forum's
        // message as a toast.
        final TkConversationActivity a = open("999", true);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
        assertEquals("There is no such conversation.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedReplyRestoresTheBar() throws Exception {
        TkConversationActivity a = open(meetup.id, true);
        waitFor(rows(a, 1));
        final ConversationDetailFragment f = a.conversationFragment;
        // The server is stopped before sending, so the reply fails. The progress bar shows at once
        // after the click and goes away after the failure, the send button returns and nothing is
        // stored.
        server.stop();
        f.replyView.getEditContent().setText("Lost");
        f.replyView.getIvReply().performClick();
        assertEquals(View.VISIBLE, f.replyView.getProgressBar().getVisibility());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.replyView.getProgressBar().getVisibility() == View.GONE;
            }
        });
        assertEquals(View.VISIBLE, f.replyView.getIvReply().getVisibility());
        assertEquals(1, meetup.messages.size());
    }
}
