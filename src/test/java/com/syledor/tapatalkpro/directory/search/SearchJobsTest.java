/*
 * Robolectric tests of the search screen's secondary actions against a local DirectoryServer.
 * erin, finn and then dana are signed in, so dana is the current account and the other two exist
 * as people the explore page can list. Most tests open SearchFragment through searchLink, read
 * groups by type number, and either call the CardActionListener directly or tap view holders found
 * after forcing a layout. Started activities are taken from Robolectric's shadow and built to
 * check the screen they open. One test also starts a ForumServer and points TapatalkEngine at it,
 * clearing that property in a finally block.
 */
package com.syledor.tapatalkpro.directory.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.directoryserver.DirectoryServer;
import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.syledor.tapatalkpro.TestWait;
import com.syledor.tapatalkpro.bean.BlogListItem;
import com.syledor.tapatalkpro.bean.InterestStore;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.chat.ChatRoomChatActivity;
import com.syledor.tapatalkpro.chat.ChatRoomListBean;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.forum.thread.ThreadActivity;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.view.TopicCardHolder;
import com.syledor.tools.net.HostRedirect;
import com.syledor.tools.net.forum.TapatalkEngine;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Recent and saved searches, chat rooms, "see more", explore's people and categories, opening results (forum, topic, blog). */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * A new server is started for each test in setUp and stopped in tearDown.
     */
    private DirectoryServer server;

    @Before
    public void setUp() throws Exception {
        server = SearchTestSupport.startDirectory();
        SearchTestSupport.signIn("erin");
        SearchTestSupport.signIn("finn");
        // dana signs in last, so the stored account, and every follow below, is dana's.
        SearchTestSupport.signIn("dana");
        // Follows kept in the app from an earlier test in this JVM are cleared, so each follow tap
        // starts from the unfollowed state.
        new FollowManager().clearFollows(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        System.clearProperty(HostRedirect.PROPERTY);
        server.stop();
    }

    /** A search link for the keyword: SearchFragment on the search screen, its first results in. */
    private static SearchFragment searchLink(String keyword) throws Exception {
        // These extras open SearchFragment with the keyword already searched, skipping the typing
        // debounce.
        Intent intent = new Intent().putExtra("schemelink", true).putExtra("queryKeyword", keyword);
        final SearchFragment fragment = (SearchFragment) Robolectric.buildActivity(TKSearchContainerActivity.class, intent)
                .setup().get().currentFragment;
        // Forum results arrive first; waitForRequests then covers the separate discussions answer.
        SearchTestSupport.waitFor(() -> !fragment.allResults.isEmpty());
        SearchTestSupport.waitForRequests(); // the discussions come with their own answer (none for some keywords)
        return fragment;
    }

    private static List<Object> items(SearchFragment fragment, int groupType) {
        // Returns an empty list when no group has that type, so callers can assert a size of 0
        // instead of handling null.
        for (SearchGroup g : fragment.adapter.getGroups()) if (g.type == groupType) return g.getItems();
        return new ArrayList<>();
    }

    /**
     * Lays the list out (tall) and returns its holders of that type that a tap reaches (rows still
     * shown while they animate out have no adapter position).
     */
    private static <T> List<T> holders(RecyclerView list, Class<T> type, int height) {
        // requestLayout forces a fresh pass, so rows changed since the last layout are rebound
        // before they are read.
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        List<T> found = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
            if (type.isInstance(h) && h.getAdapterPosition() != RecyclerView.NO_POSITION) found.add(type.cast(h));
        }
        return found;
    }

    private static ForumViewHolder row(SearchFragment fragment, String name) {
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.search_list_rv);
        // A height of 8000 lays out the whole result list, so a row far down is still found.
        for (ForumViewHolder h : holders(list, ForumViewHolder.class, 8000)) {
            if (name.equals(h.nameView.getText().toString())) return h;
        }
        throw new AssertionError("no row for " + name);
    }

    private static void pickInDialog(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The position and the id are both the item index.
        dialog.getListView().performItemClick(null, item, item);
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue, so each call sees the next start,
        // or null when there is none.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void recentSearchesSaveDeleteAndClear() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).get();
        // Recent searches are newest first, so row 0 is "bikes" and row 1 is "garden", as the
        // clicks below assume.
        SearchHistory.add(app, InterestTag.getTag(app, "garden"));
        SearchHistory.add(app, InterestTag.getTag(app, "bikes"));
        SearchFragment fragment = searchLink("chalk");
        // Clearing the box makes the fragment show the recent-search group, type 10.
        fragment.searchEditText.setText("");
        SearchTestSupport.settle();
        assertEquals(2, items(fragment, 10).size());
        CardActionListener listener = fragment.adapter.listener;
        listener.onItemLongClick(0, 1);                       // "garden": Save
        pickInDialog(0);
        SearchTestSupport.waitFor(() -> server.getFollowedInterests("dana").contains("garden"));
        assertTrue(InterestStore.contains(app, InterestTag.getTag(app, "garden")));
        listener.onItemLongClick(0, 0);                       // "bikes": Delete
        pickInDialog(1);
        // Delete removes the entry from stored history and from the shown group.
        assertEquals(1, SearchHistory.getRecentSearches(app).size());
        assertEquals(1, items(fragment, 10).size());
        listener.onClearHistory(0);                           // the header's "Clear"
        assertTrue(SearchHistory.getRecentSearches(app).isEmpty());
        // Clearing an empty history must not throw.
        listener.onClearHistory(0);                           // nothing left to clear
    }

    @Test
    public void aNewSearchPagesAgainAfterAnEarlierOneEnded() throws Exception {
        SearchFragment fragment = searchLink("chat");         // no discussions: its paging ends
        // noMoreTags is what the ended paging of "chat" leaves set.
        assertTrue(fragment.noMoreTags);
        fragment.searchEditText.setText("chalk");
        SearchTestSupport.settle();
        // forumPage is the next page to ask for, so 2 means page 1 of "chalk" has loaded.
        SearchTestSupport.waitFor(() -> fragment.forumPage == 2 && !fragment.loadingMore);
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.search_list_rv);
        // A short 300-pixel layout leaves rows off screen, so the scroll below can reach the end
        // and trigger load-more.
        holders(list, RecyclerView.ViewHolder.class, 300);
        // Load-more runs only if the new keyword reset the ended state left by "chat".
        list.scrollBy(0, 100000);
        SearchTestSupport.waitForRequests();
        assertEquals(3, fragment.forumPage);                  // "chalk" asked for its second page too
    }

    @Test
    public void chatRoomJoinLeaveAndOpen() throws Exception {
        SearchFragment fragment = searchLink("chat");
        // The row is found again before each click, because rebinding after a change may put it in
        // a different holder.
        ForumViewHolder chalkChat = row(fragment, "Chalk chat");
        chalkChat.followView.performClick();
        // Joining forum 1's chat records the room as "forum_1" on the server.
        SearchTestSupport.waitFor(() -> server.getJoinedRooms("dana").contains("forum_1"));
        assertTrue(server.getJoinedRooms("dana").contains("forum_1"));
        row(fragment, "Chalk chat").followView.performClick();
        SearchTestSupport.waitFor(() -> server.getJoinedRooms("dana").isEmpty());
        assertTrue(server.getJoinedRooms("dana").isEmpty());
        row(fragment, "Chalk chat").rootView.performClick();
        Intent open = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(ChatRoomChatActivity.class.getName(), open.getComponent().getClassName());
        ChatRoomChatActivity room = Robolectric.buildActivity(ChatRoomChatActivity.class, open).setup().get();
        assertEquals("Chalk chat", ((TextView) room.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void seeMoreListsTheSectionAndFollowsFromIt() throws Exception {
        // Ten extra matching forums push the results past 10, so the forum section offers "see
        // more".
        for (int i = 0; i < 10; i++) server.addForum("Chalk club " + i, "http://club" + i + ".example/", "", "forum");
        SearchFragment fragment = searchLink("chalk");
        SearchTestSupport.waitFor(() -> fragment.allResults.size() > 10);
        fragment.adapter.listener.onMoreClick(19);
        Intent more = shadowOf(fragment.getActivity()).getNextStartedActivity();
        SearchMoreItemResultActivity page = Robolectric.buildActivity(SearchMoreItemResultActivity.class, more).setup().get();
        List<Object> rows = page.adapter.getGroups().get(0).getItems();
        // The more page lists every forum result, not just the ones the section showed.
        assertEquals(fragment.allResults.size(), rows.size());
        TapatalkForum club = null;
        for (Object o : rows) if (o instanceof TapatalkForum && "Chalk club 3".equals(((TapatalkForum) o).getName())) club = (TapatalkForum) o;
        // A new ImageView stands in for the row's follow icon that the listener is given.
        page.adapter.listener.onFollowClick(club, new android.widget.ImageView(page), 0, 18);
        final int id = club.getId();
        SearchTestSupport.waitFor(() -> server.getFollowedForums("dana").contains(id));
        assertTrue(server.getFollowedForums("dana").contains(id));
    }

    @Test
    public void explorePeopleFollowAllProfileAndCategory() throws Exception {
        TKSearchContainerActivity activity = Robolectric.buildActivity(TKSearchContainerActivity.class, new Intent()).setup().get();
        final ExploreFragment explore = (ExploreFragment) activity.currentFragment;
        // erin and finn are the two people listed for dana.
        SearchTestSupport.waitFor(() -> explore.adapter.getKolGroup().getItems().size() == 2);
        RecyclerView list = (RecyclerView) explore.getView().findViewById(R.id.search_list_rv);
        List<ExplorePersonViewHolder> people = holders(list, ExplorePersonViewHolder.class, 20000);
        people.get(0).itemView.findViewById(R.id.person_item_follow).performClick();
        // The first person's follow button follows that one person.
        SearchTestSupport.waitFor(() -> server.getFollowingUsers("dana").size() == 1);
        assertEquals(1, server.getFollowingUsers("dana").size());
        // Follow all adds the other person, which makes two in total.
        holders(list, FollowAllViewHolder.class, 20000).get(0).itemView.performClick();
        SearchTestSupport.waitFor(() -> server.getFollowingUsers("dana").size() == 2);
        assertTrue(server.getFollowingUsers("dana").contains("erin") && server.getFollowingUsers("dana").contains("finn"));
        // The follow requests must finish before the next tap, so the list is not rebound under
        // it.
        SearchTestSupport.waitForRequests();
        holders(list, ExplorePersonViewHolder.class, 20000).get(0).itemView.performClick();
        assertEquals("com.syledor.tapatalkpro.activity.forum.profile.PublicProfilesActivity", started(activity));

        for (int i = 0; i < 10; i++) {
            // Ten new forums are put in the category "hobby", so the category page has enough rows
            // to page.
            server.describeForum(server.addForum("Hobby " + i, "http://hobby" + i + ".example/", "", "forum"), "", "1", "hobby");
        }
        holders(list, CategoryTagHolder.class, 20000).get(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        final CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, open).setup().get();
        // The first page shows ten groups; scrolling to the end loads the rest, twelve in all, and
        // moves page to 2.
        SearchTestSupport.waitFor(() -> category.adapter.getGroupGroup().getItems().size() == 10);
        assertEquals(10, category.adapter.getGroupGroup().getItems().size());
        RecyclerView rows = (RecyclerView) category.findViewById(R.id.recyclerview);
        holders(rows, RecyclerView.ViewHolder.class, 300);
        rows.scrollBy(0, 100000);
        SearchTestSupport.waitFor(() -> category.adapter.getGroupGroup().getItems().size() == 12);
        assertEquals(12, category.adapter.getGroupGroup().getItems().size());
        assertEquals(2, category.page);
    }

    /** The forum home the activity started last: the number of tabs its forum's config gives it. */
    private static int forumHomeTabs(Activity from) throws Exception {
        // This consumes the next started intent, so each call checks the most recent forum-home
        // launch.
        Intent open = shadowOf(from).getNextStartedActivity();
        TabLayout tabs = (TabLayout) Robolectric.buildActivity(SlidingMenuActivity.class, open).setup().get().findViewById(R.id.tablayout);
        // Tabs appear only after the forum's config comes back from the ForumServer.
        TestWait.waitFor(() -> tabs.getTabCount() > 0);
        return tabs.getTabCount();
    }

    @Test
    public void topicCardMoreActionsAndForumNameOpenTheForumHomeAndTheThread() throws Exception {
        // Port 0 lets the server pick a free port, which getUrl then reports.
        ForumServer site = ForumServer.start(ForumSeed.testForum(), 0);
        System.setProperty(TapatalkEngine.FORUM_PROPERTY, site.getUrl());
        try {
            // the directory's discussion 6 of Chalk Bucket (on the forum stand-in) is the forum's topic 6
            server.addDiscussion(1, "Chalk sizes", "", "amy", "chalk");
            // addDiscussion returns the new discussion's id; 6 lines it up with topic 6 on the
            // forum server.
            assertEquals(6, server.addDiscussion(1, "Favourite books", "", "alice", "chalk"));
            SearchFragment fragment = searchLink("chalk");
            Activity activity = fragment.getActivity();
            RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.search_list_rv);
            // The first card is "Favourite books", the discussion added later.
            TopicCardHolder card = holders(list, TopicCardHolder.class, 8000).get(0);
            assertEquals("Favourite books", card.title.getText().toString());
            card.moreActionIcon.performClick();
            ListView actions = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // The more-actions dialog offers two items: "Topics" and "Forums".
            assertEquals(2, actions.getCount());
            actions.performItemClick(null, 1, 1);             // "Forums"
            assertEquals(2, forumHomeTabs(activity));
            card.forumOrUserName.performClick();
            // Tapping the forum name opens the same forum home as the "Forums" action.
            assertEquals(2, forumHomeTabs(activity));
            card.moreActionIcon.performClick();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // "Topics"
            ThreadActivity thread = Robolectric.buildActivity(ThreadActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            // The thread loads asynchronously, so this waits until page 0's adapter has post 1.
            TestWait.waitFor(() -> thread.threadFragment.getPageFragment(0) != null && thread.threadFragment.getPageFragment(0).adapter != null
                    && thread.threadFragment.getPageFragment(0).adapter.getPost(1) != null);
            assertEquals("What are you reading right now?", thread.threadFragment.getPageFragment(0).adapter.getPost(1).getContent());
            // The thread stays open, so the forum resolved the topic id that the directory gave.
            assertFalse(thread.isFinishing());
        } finally {
            System.clearProperty(TapatalkEngine.FORUM_PROPERTY);
            site.stop();
        }
    }

    @Test
    public void resultsOpenForumTopicAndBlog() throws Exception {
        SearchFragment fragment = searchLink("chalk");
        Activity activity = fragment.getActivity();
        CardActionListener listener = fragment.adapter.listener;
        TapatalkForum forum = null;
        for (Object o : fragment.allResults) if (o instanceof TapatalkForum && "Chalk Bucket".equals(((TapatalkForum) o).getName())) forum = (TapatalkForum) o;
        listener.onItemClick(forum, 18);
        assertEquals("com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity", started(activity));
        listener.onItemClick(items(fragment, 7).get(0), 8);
        assertTrue(items(fragment, 7).get(0) instanceof Topic);
        assertEquals("com.syledor.tapatalkpro.forum.thread.ThreadActivity", started(activity));

        // For "cooking" the type-7 group holds a blog entry instead of a topic.
        SearchFragment blogs = searchLink("cooking");
        Object entry = items(blogs, 7).get(0);
        assertTrue(entry instanceof BlogListItem);
        blogs.adapter.listener.onItemClick(entry, 9);
        // Opening a blog entry must start some activity.
        assertFalse(started(blogs.getActivity()) == null);
    }
}
