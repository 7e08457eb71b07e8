/*
 * Tests CreatePmActivity against the local forum that PmFixture starts with the seeded user logged
 * in. open builds the activity with the fixture's forum id, an action code and, optionally, a
 * message to answer. Tests fill the fields, send through the menu or send(), and check the result
 * code, broadcasts, toasts and the users' boxes on the server, read as "boxId:state:subject"
 * strings.
 */
package com.syledor.tapatalkpro.forum.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.forumserver.ForumSeed;
import com.syledor.tapatalkpro.bean.PrivateMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Writing a message with CreatePmActivity against the stand-in forum. */
@RunWith(RobolectricTestRunner.class)
public class CreatePmActivityTest {

    private PmFixture forum;

    @Before
    public void setUp() throws Exception {
        // The fixture logs in and registers its status with ConversationManager before any
        // activity is built.
        forum = new PmFixture(ForumSeed.USER, ForumSeed.USER_PASSWORD);
    }

    @After
    public void tearDown() {
        forum.stop();
    }

    /**
     * The action code is passed through unchanged; the pm extra is added only when a message is
     * being answered.
     */
    private CreatePmActivity open(int action, PrivateMessage pm) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePmActivity.class);
        intent.putExtra("tapatalk_forum_id", PmFixture.FORUM_ID);
        intent.putExtra("action", action);
        if (pm != null) {
            intent.putExtra("pm", pm);
        }
        return Robolectric.buildActivity(CreatePmActivity.class, intent).setup().get();
    }

    @Test
    public void newMessageIsSentAndLandsInTheSentBox() throws Exception {
        final CreatePmActivity activity = open(6, null);
        activity.toEdit.setText(ForumSeed.ADMIN);
        activity.subjectEdit.setText("Meetup");
        activity.bodyEdit.setText("See you on Friday");
        shadowOf(activity).clickMenuItem(CreatePmActivity.MENU_SEND);
        // await gives up silently after 30 s, so it is the assertTrue below that fails on a
        // timeout.
        PmFixture.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(forum.box(ForumSeed.USER).contains("sent:2:Meetup"));
        assertTrue(forum.box(ForumSeed.ADMIN).contains("inbox:1:Meetup"));
        // Some broadcast with the action refresh_outbox must have been sent by the application
        // during the send.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "refresh_outbox".equals(i.getAction())));
    }

    @Test
    public void replyIsAddressedToTheSenderAndQuotesTheMessage() {
        PrivateMessage pm = new PrivateMessage();
        pm.setMsgid("1");
        pm.setMsgFrom(ForumSeed.ADMIN);
        pm.setMsgSubject("Hello Alice");
        pm.setTextBody("Welcome aboard, Alice!");
        // When answering, the recipient comes from the sender, the subject ends with the original
        // subject, and the body quotes the original text under the sender's name.
        CreatePmActivity activity = open(1, pm);
        assertEquals(ForumSeed.ADMIN, activity.toEdit.getText().toString());
        assertTrue(activity.subjectEdit.getText().toString().endsWith("Hello Alice"));
        assertEquals("[quote=admin]Welcome aboard, Alice![/quote]\n", activity.bodyEdit.getText().toString());
    }

    @Test
    public void emptyBodyIsNotSent() throws Exception {
        CreatePmActivity activity = open(6, null);
        activity.toEdit.setText(ForumSeed.ADMIN);
        // With an empty body, send() returns without sending: sending stays false, the toast is
        // shown, and the admin's box still holds only its one seeded entry.
        activity.send();
        assertFalse(activity.sending);
        assertEquals(activity.getString(com.tapatalk.chalkbucketcomforums.R.string.createpm_empty_body),
                ShadowToast.getTextOfLatestToast());
        assertEquals(1, forum.box(ForumSeed.ADMIN).size());
    }

    @Test
    public void refusedMessageShowsTheForumsReason() throws Exception {
        final CreatePmActivity activity = open(6, null);
        // "nobody" is not a forum user. The forum refuses the message and its reason is shown as a
        // toast while the activity stays open.
        activity.toEdit.setText("nobody");
        activity.bodyEdit.setText("Hi");
        activity.send();
        // Waits until the refused send has cleared the sending flag.
        PmFixture.await(() -> !activity.sending);
        assertFalse(activity.isFinishing());
        assertEquals("There is no user named nobody.", ShadowToast.getTextOfLatestToast());
    }
}
