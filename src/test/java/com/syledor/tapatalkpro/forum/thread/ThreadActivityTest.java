/*
 * Drives ThreadActivity against a forum server holding a 12-post topic. It checks paging, post
 * parsing, a missing topic, a page past the end, and a page that loads again after a failed load.
 * setUp seeds the topic and clears any cached status for forum 88, and intent builds the extras
 * ThreadActivity reads. Each test builds the activity and waits until the first page's adapter
 * holds posts. It then reads or drives ThreadMainFragment's pager and ThreadAdapter.
 */
package com.syledor.tapatalkpro.forum.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.syledor.tapatalkpro.TestWait.waitFor;

import android.content.Intent;

import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.example.forumserver.ForumState;
import com.syledor.tapatalkpro.bean.PostData;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.ThreadHeaderItem;
import com.syledor.tapatalkpro.bean.ThreadLoadMoreItem;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Viewing a thread of the stand-in forum: pages, posts, a gone topic, a page past the end. */
@RunWith(RobolectricTestRunner.class)
public class ThreadActivityTest {

    private ForumServer server;
    private ForumState.Topic topic;

    @Before
    public void setUp() throws Exception {
        ForumState state = ForumSeed.testForum();
        // The opening post carries a BBCode bold and an image tag, which showsTheThreadPageByPage
        // checks as HTML and as an image URL.
        topic = state.addTopic("2", ForumSeed.ADMIN, "Long thread", "Post [b]one[/b] [img]http://img.example/a.png[/img]");
        // Adds posts 2 to 12, making 12 posts in all: the first by the admin and the rest by the
        // user.
        for (int i = 2; i <= 12; i++) {
            state.addPost(topic.id, ForumSeed.USER, "Post " + i);
        }
        server = ForumServer.start(state, 0);
        // Drops any ForumStatus held for forum 88 from an earlier test, so each activity loads it
        // from this server.
        ConversationManager.getInstance().removeForumStatus(88);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent intent(String topicId) {
        TapatalkForum forum = new TapatalkForum();
        forum.setId(88);
        forum.setName("Test Forum");
        forum.setUrl(server.getUrl());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreadActivity.class);
        intent.putExtra("forum", forum);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("topic_title", "Long thread");
        return intent;
    }

    @Test
    public void showsTheThreadPageByPage() throws Exception {
        ActivityController<ThreadActivity> controller = Robolectric.buildActivity(ThreadActivity.class, intent(topic.id)).setup();
        final ThreadActivity activity = controller.get();
        final ThreadMainFragment main = activity.threadFragment;
        // Waits on getPost(1), not getPost(0), because item 0 of the first page is the header.
        waitFor(() -> main.getPageFragment(0) != null && main.getPageFragment(0).adapter != null
                && main.getPageFragment(0).adapter.getPost(1) != null);
        // With 10 posts per page (itemOffset is 10 below), 12 posts give ceil(12 / 10) = 2 pages.
        assertEquals(2, main.pagerAdapter.getCount());
        assertNotNull(activity.displayOptions);
        ThreadAdapter first = main.getPageFragment(0).adapter;
        assertTrue(first.getItem(0) instanceof ThreadHeaderItem);
        PostData post = first.getPost(1);
        assertEquals(ForumSeed.ADMIN, post.getAuthorName());
        assertEquals("http://img.example/a.png", post.getImageUrls().get(0));
        assertTrue(post.getHtmlContent().contains("<b>one</b>"));
        // 11 items = one header item plus posts 1 to 10.
        assertEquals(11, first.getCount());

        main.getPager().setCurrentItem(1);
        waitFor(() -> main.getPageFragment(1) != null && main.getPageFragment(1).adapter != null
                && main.getPageFragment(1).adapter.getPost(0) != null);
        ThreadAdapter second = main.getPageFragment(1).adapter;
        // The second page holds only posts 11 and 12 with no header: getPost(1) is post 12, and
        // the page's items start at offset 10.
        assertEquals(2, second.getCount());
        assertEquals("Post 12", second.getPost(1).getContent());
        assertEquals(10, second.itemOffset);
        assertTrue(server.getState().topics.get(topic.id).views >= 2);
    }

    @Test
    public void aTopicThatIsGoneClosesTheScreen() throws Exception {
        final ThreadActivity activity = Robolectric.buildActivity(ThreadActivity.class, intent("9999")).setup().get();
        // The server has no topic with this id, and the activity is expected to close on its own.
        waitFor(activity::isFinishing);
    }

    @Test
    public void aPagePastTheEndShowsNoPosts() throws Exception {
        final ThreadActivity activity = Robolectric.buildActivity(ThreadActivity.class, intent(topic.id)).setup().get();
        final ThreadMainFragment main = activity.threadFragment;
        waitFor(() -> main.getPageFragment(0) != null && main.getPageFragment(0).adapter != null
                && main.getPageFragment(0).adapter.getPost(1) != null);
        final ThreadAdapter adapter = main.getPageFragment(0).adapter;
        // No posts are on page 5, because with 12 posts only pages 0 and 1 exist.
        adapter.setCurrentPage(5);
        // getLoadedPage confirms that the load for page 5 has answered before the items are
        // counted.
        waitFor(() -> adapter.getLoadedPage() == 5);
        // The screen stays open and shows one load-more item instead of posts.
        assertEquals(1, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof ThreadLoadMoreItem);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPageThatFailedLoadsWhenShownAgain() throws Exception {
        final ThreadActivity activity = Robolectric.buildActivity(ThreadActivity.class, intent(topic.id)).setup().get();
        final ThreadMainFragment main = activity.threadFragment;
        waitFor(() -> main.getPageFragment(0) != null && main.getPageFragment(0).adapter != null
                && main.getPageFragment(0).adapter.getPost(1) != null);
        final ThreadAdapter adapter = main.getPageFragment(0).adapter;
        // The port is kept so the restarted server answers at the same URL the forum in the intent
        // points to.
        int port = server.getPort();
        // With the server down, the page-1 load below cannot reach it.
        server.stop();
        adapter.setCurrentPage(1);
        // The failed load leaves a single item in the adapter.
        waitFor(() -> adapter.getCount() == 1);
        // Restarts with the same state object, so the topic and its posts are still there.
        server = ForumServer.start(server.getState(), port);
        // Asking for page 1 again retries the load instead of keeping the failed result.
        adapter.setCurrentPage(1);
        waitFor(() -> adapter.getPost(0) != null);
        // Page 1 starts at post 11 (offset 10), so getPost(0) is "Post 11".
        assertEquals("Post 11", adapter.getPost(0).getContent());
    }
}
