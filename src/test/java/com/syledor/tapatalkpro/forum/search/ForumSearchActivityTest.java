/*
 * Tests the forum search screens under Robolectric against a ForumServer seeded with
 * ForumSeed.testForum. setUp gives ForumSearchActivity a ForumStatus for forum 89 at the server's
 * URL. Each search page is pushed on the activity's fragmentStack, so tests type into the top
 * fragment, click, idle the main looper and peek the stack for the new SearchResultFragment. Its
 * results fill asynchronously and are waited for with waitFor. The last test instead starts
 * SearchActivity with an AdvancesearchContrast that limits the search to one thread.
 */
package com.syledor.tapatalkpro.forum.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.syledor.tapatalkpro.TestWait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.activity.forum.SearchActivity;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.util.AdvancesearchContrast;
import com.syledor.tapatalkpro.forum.thread.ThreadActivity;
import com.syledor.tapatalkpro.ics.advancesearch.AdvanceSearchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching the stand-in forum from ForumSearchActivity: the page stack, results, the picker. */
@RunWith(RobolectricTestRunner.class)
public class ForumSearchActivityTest {

    private ForumServer server;
    private ForumSearchActivity activity;
    private ForumStatus status;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port; its URL then goes into the forum status.
        server = ForumServer.start(ForumSeed.testForum(), 0);
        status = new ForumStatus(RuntimeEnvironment.getApplication());
        TapatalkForum forum = new TapatalkForum();
        forum.setId(89);
        forum.setName("Test Forum");
        forum.setUrl(server.getUrl());
        status.tapatalkForum = forum;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumSearchActivity.class);
        // The status travels in the intent, so the activity gets the forum id and URL from it.
        intent.putExtra("tag_javabean_forumstatus", status);
        activity = Robolectric.buildActivity(ForumSearchActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void findsPostsAndOpensTheirThread() throws Exception {
        SearchFragment first = (SearchFragment) activity.fragmentStack.peek();
        first.keywordView.setText("alice");
        first.postsButton.performClick();
        // Running the main looper lets the results page be pushed before the stack size is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.fragmentStack.size());
        final SearchResultFragment results = (SearchResultFragment) activity.fragmentStack.peek();
        // Results arrive asynchronously from the server, so the size check must wait for the first
        // one.
        waitFor(() -> !results.results.isEmpty());
        assertEquals(1, results.results.size());
        assertEquals("Welcome to Test Forum", results.results.get(0).getTitle());

        // openThread starts ThreadActivity, read back from the shadow with the result's id as
        // topic_id.
        results.openThread(results.results.get(0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(results.results.get(0).getId(), started.getStringExtra("topic_id"));

        // Back pops the results page, then the first page closes the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(1, activity.fragmentStack.size());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptySearchOpensNoPage() {
        SearchFragment first = (SearchFragment) activity.fragmentStack.peek();
        // A keyword of only spaces counts as empty, so no results page is pushed and the stack
        // stays at one.
        first.keywordView.setText("   ");
        first.topicsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.fragmentStack.size());
    }

    @Test
    public void advancedSearchInAPickedSubforum() throws Exception {
        SearchFragment first = (SearchFragment) activity.fragmentStack.peek();
        first.advancedButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AdvanceSearchFragment advanced = (AdvanceSearchFragment) activity.fragmentStack.peek();
        advanced.pickButton.performClick();
        // Checks the request code the subforum picker is started with.
        assertEquals(52, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        Subforum announcements = new Subforum();
        announcements.setSubforumId("3");
        announcements.setName("Announcements");
        Intent picked = new Intent().putExtra("forum", announcements);
        // Feeding back RESULT_OK with a Subforum stores its id as the advanced search's forum id.
        shadowOf(activity).receiveResult(new Intent(activity, SubforumPickerActivity.class), Activity.RESULT_OK, picked);
        assertEquals("3", advanced.searchForumId);

        advanced.keywordView.setText("forum");
        advanced.searchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final SearchResultFragment results = (SearchResultFragment) activity.fragmentStack.peek();
        waitFor(() -> !results.results.isEmpty());
        assertEquals(1, results.results.size());
        // Limited to subforum 3, the keyword matches only the Forum rules topic.
        assertEquals("Forum rules", results.results.get(0).getTitle());
    }

    @Test
    public void searchInsideAThreadKeepsItsPosts() throws Exception {
        // Gives ConversationManager the same status before SearchActivity is started from a
        // thread.
        ConversationManager.getInstance().setForumStatus(status);
        String welcome = null;
        // Finds the id of a topic whose title starts with Welcome; if several match, the last one
        // seen wins.
        for (com.example.forumserver.ForumState.Topic t : server.getState().topics.values()) {
            if (t.title.startsWith("Welcome")) welcome = t.id;
        }
        final SearchResultFragment inThread = searchFromThread(welcome);
        waitFor(() -> !inThread.results.isEmpty());
        assertEquals(1, inThread.results.size());

        // An id the test expects to match no thread: it waits for the no-result message instead of
        // for results.
        final SearchResultFragment elsewhere = searchFromThread("9999");
        waitFor(() -> elsewhere.messageView.getText().toString().equals(
                elsewhere.getString(com.tapatalk.chalkbucketcomforums.R.string.forum_search_no_result)));
        assertTrue(elsewhere.results.isEmpty());
    }

    /**
     * Starts SearchActivity as if from a thread: the contrast holds the keyword, the thread id and
     * SHOWPOSTS, and data_from marks the thread origin; returns the activity's result fragment
     * after setup.
     */
    private SearchResultFragment searchFromThread(String threadId) {
        AdvancesearchContrast contrast = new AdvancesearchContrast();
        contrast.KEYWORD = "alice";
        contrast.THREADID = threadId;
        contrast.SHOWPOSTS = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("contrast", contrast);
        intent.putExtra("tapatalk_forum_id", status.getId());
        intent.putExtra("data_from", "data_from_thread");
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get().resultFragment;
    }
}
