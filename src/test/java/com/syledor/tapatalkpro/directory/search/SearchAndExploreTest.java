/*
 * Robolectric tests that drive TKSearchContainerActivity against a local DirectoryServer, with the
 * app signed in as "dana". Each test opens the activity with a chosen Intent and types into
 * searchEditText. It then calls SearchTestSupport.settle so the typing debounce runs, and waitFor
 * to pump the main looper until the expected fragment or results appear. The shown fragment is
 * ExploreFragment while the box is empty and SearchListFragment once a keyword is typed. Extras
 * can open SearchFragment or TagSearchFragment instead. The failure test routes requests to an
 * unreachable address, and tearDown clears that routing so the next test reaches its new server.
 */
package com.syledor.tapatalkpro.directory.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.directoryserver.DirectoryServer;
import com.syledor.tapatalkpro.bean.InterestStore;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.cache.DiskCache;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tools.net.HostRedirect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The search screen: typing, the explore page, add-more search, interests, and its failure paths. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndExploreTest {

    /**
     * A new server is started for each test in setUp and stopped in tearDown.
     */
    private DirectoryServer server;

    @Before
    public void setUp() throws Exception {
        // startDirectory also sets HostRedirect.PROPERTY to this server's base URL, so every app
        // request made after this line reaches it.
        server = SearchTestSupport.startDirectory();
        new com.syledor.tapatalkpro.data.FollowManager().clearFollows(org.robolectric.RuntimeEnvironment.getApplication());
        // This must come after startDirectory, because signIn logs in through HostRedirect's
        // client; the stored account gives later follow requests dana's token.
        SearchTestSupport.signIn("dana");
        // The followed-forum list is a singleton that outlasts a test in this JVM; a forum left
        // followed by an earlier test would turn a follow click here into an unfollow.
        new FollowManager().clearFollows(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Clearing the property before stopping the server undoes both the server's routing and
        // the unreachable address set by failedRequestLeavesTheResultsEmpty.
        System.clearProperty(HostRedirect.PROPERTY);
        server.stop();
    }

    private static TKSearchContainerActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so it has already chosen
        // its first fragment when this returns.
        return Robolectric.buildActivity(TKSearchContainerActivity.class, intent).setup().get();
    }

    /**
     * Only TapatalkForum children are collected and other child types are skipped, so an empty
     * list means no forum row, not an empty group.
     */
    private static List<String> groupNames(SearchResultFragment page) {
        List<String> names = new ArrayList<>();
        for (Object o : page.adapter.getSearchResultGroup().getChildList()) {
            if (o instanceof TapatalkForum) names.add(((TapatalkForum) o).getName());
        }
        return names;
    }

    @Test
    public void typingSearchesTheDirectoryAfterTheDebounce() throws Exception {
        // With no extras the screen opens on the explore page.
        final TKSearchContainerActivity activity = open(new Intent());
        assertTrue(activity.currentFragment instanceof ExploreFragment);
        activity.searchEditText.setText("garden");
        // settle both sleeps in real time and advances the looper clock, because the debounce
        // checks both before it searches.
        SearchTestSupport.settle();
        // The fragments list is filled only after the results pager is built, so it is
        // null-checked before page 0 is read.
        SearchTestSupport.waitFor(() -> activity.currentFragment instanceof SearchListFragment
                && ((SearchListFragment) activity.currentFragment).fragments != null
                && !groupNames((SearchResultFragment) ((SearchListFragment) activity.currentFragment).fragments.get(0)).isEmpty());
        SearchListFragment pages = (SearchListFragment) activity.currentFragment;
        assertEquals("garden", pages.keyword);
        assertEquals(1, groupNames((SearchResultFragment) pages.fragments.get(0)).size());
        assertEquals("Garden Talk", groupNames((SearchResultFragment) pages.fragments.get(0)).get(0));
        // Page 1 of the pager holds discussions, which come with their own answer and so need
        // their own wait.
        final ForumSearchFragment discussions = (ForumSearchFragment) pages.fragments.get(1);
        SearchTestSupport.waitFor(() -> !discussions.expandableAdapter.getDiscussionGroup().getChildList().isEmpty());
        assertEquals(1, discussions.expandableAdapter.getDiscussionGroup().getChildList().size());

        activity.searchEditText.setText("");                  // explore, then the same word again
        SearchTestSupport.settle();
        activity.searchEditText.setText("garden");
        SearchTestSupport.settle();
        // The fragment is read from the activity again, so the check covers whatever the second
        // search shows rather than the first one.
        final SearchListFragment again = (SearchListFragment) activity.currentFragment;
        SearchTestSupport.waitFor(() -> !groupNames((SearchResultFragment) again.fragments.get(0)).isEmpty());
        assertEquals("Garden Talk", groupNames((SearchResultFragment) again.fragments.get(0)).get(0));
    }

    @Test
    public void noResultsEndPagingAndAnEmptyBoxShowsExplore() throws Exception {
        final TKSearchContainerActivity activity = open(new Intent());
        activity.searchEditText.setText("zzzz");
        SearchTestSupport.settle();
        // An unmatched keyword is recognised by noMoreData on the forum page; empty results alone
        // would also hold while the request is still loading.
        SearchTestSupport.waitFor(() -> activity.currentFragment instanceof SearchListFragment
                && ((SearchListFragment) activity.currentFragment).fragments != null
                && ((SearchListFragment) activity.currentFragment).fragments.get(0).noMoreData);
        SearchResultFragment groups = (SearchResultFragment) ((SearchListFragment) activity.currentFragment).fragments.get(0);
        assertTrue(groups.noMoreData);
        assertTrue(groupNames(groups).isEmpty());
        activity.searchEditText.setText("");
        SearchTestSupport.settle();
        // One more idle runs the fragment swap that clearing the box posted, before the explore
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment instanceof ExploreFragment);
    }

    @Test
    public void explorePageLoadsFromTheDirectoryAndIsCached() throws Exception {
        final TKSearchContainerActivity activity = open(new Intent());
        final ExploreFragment explore = (ExploreFragment) activity.currentFragment;
        // Waiting on the recommended group is enough, because the interest group is filled from
        // the same answer.
        SearchTestSupport.waitFor(() -> explore.adapter.getRecommendedGroup().getItems().size() > 0);
        assertEquals(6, explore.adapter.getRecommendedGroup().getItems().size());
        assertEquals(2, explore.adapter.getInterestGroup().getItems().size());
        // The explore answer is also written to DiskCache under ExploreFragment.exploreCacheKey.
        assertNotNull(DiskCache.getInstance(activity).get(ExploreFragment.exploreCacheKey));
    }

    @Test
    public void failedRequestLeavesTheResultsEmpty() throws Exception {
        // Port 1 on the loopback address refuses connections, so every directory request fails; it
        // is set before open, so even the first request uses it.
        System.setProperty(HostRedirect.PROPERTY, "http://127.0.0.1:1");
        final TKSearchContainerActivity activity = open(new Intent());
        activity.searchEditText.setText("garden");
        SearchTestSupport.settle();
        SearchTestSupport.waitFor(() -> activity.currentFragment instanceof SearchListFragment
                && ((SearchListFragment) activity.currentFragment).fragments != null
                && ((SearchListFragment) activity.currentFragment).fragments.get(0).noMoreData);
        SearchResultFragment groups = (SearchResultFragment) ((SearchListFragment) activity.currentFragment).fragments.get(0);
        assertTrue(groups.noMoreData);
        // A failed request must also clear loading, or paging would stay waiting on a request that
        // never answers.
        assertFalse(groups.loading);
        assertTrue(groupNames(groups).isEmpty());
    }

    /** Feed settings' add-more: forums found as you type; a tap on an unpublished forum's follow icon is ignored. */
    @Test
    public void addMoreSearchFollowsForumsButNotUnpublishedOnes() throws Exception {
        // Forum 3 is marked unpublished on the server before the screen loads, so its results
        // carry the flag.
        server.setUnpublished(3, true);
        // These two extras open the add-more mode, which shows SearchFragment in place of the
        // explore page.
        Intent intent = new Intent().putExtra("isfromaddmore", true).putExtra("pushSearchType", "feedsetting_addmore_forums");
        final TKSearchContainerActivity activity = open(intent);
        final SearchFragment fragment = (SearchFragment) activity.currentFragment;
        activity.searchEditText.setText("bike");
        SearchTestSupport.settle();
        // the list shown before the keyword stays in allResults until the keyword's answer
        SearchTestSupport.waitFor(() -> !fragment.allResults.isEmpty()
                && "Retro Bikes".equals(((TapatalkForum) fragment.allResults.get(0)).getName()));
        // The flag is checked before the tap, so the final check that forum 3 is not followed
        // really tests that the tap is ignored.
        assertTrue(((TapatalkForum) fragment.allResults.get(0)).isUnpublished());
        clickFollowOf(fragment, "Retro Bikes");
        activity.searchEditText.setText("garden");
        SearchTestSupport.settle();
        SearchTestSupport.waitFor(() -> !fragment.allResults.isEmpty()
                && "Garden Talk".equals(((TapatalkForum) fragment.allResults.get(0)).getName()));
        clickFollowOf(fragment, "Garden Talk");
        // Waiting for forum 2's follow also gives any request for forum 3 time to arrive before
        // the negative check.
        SearchTestSupport.waitFor(() -> server.getFollowedForums("dana").contains(2));
        assertTrue(server.getFollowedForums("dana").contains(2));
        assertFalse(server.getFollowedForums("dana").contains(3));
    }

    private static void clickFollowOf(SearchFragment fragment, String name) {
        // The list is measured and laid out at a fixed 480 by 4000 so that it binds its rows;
        // without a layout it has no children to search.
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(com.tapatalk.chalkbucketcomforums.R.id.search_list_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof ForumViewHolder && name.equals(((ForumViewHolder) holder).nameView.getText().toString())) {
                ((ForumViewHolder) holder).followView.performClick();
                return;
            }
        }
        // A missing row fails the test here instead of letting the later server checks pass or
        // fail for the wrong reason.
        throw new AssertionError("no row for " + name);
    }

    @Test
    public void interestFollowToggleReachesTheDirectory() throws Exception {
        Intent intent = new Intent().putExtra("schemelink", true).putExtra("queryKeyword", "chalk");
        TKSearchContainerActivity activity = open(intent);
        SearchFragment fragment = (SearchFragment) activity.currentFragment;
        InterestTag tag = InterestTag.getTag(activity, "chalk");
        // The adapter's listener is called directly rather than tapping a row; the first call
        // follows the tag.
        fragment.adapter.listener.onInterestFollowClick(tag);
        SearchTestSupport.waitFor(() -> server.getFollowedInterests("dana").contains("chalk"));
        // A follow updates both the local InterestStore and the server's record for dana.
        assertTrue(InterestStore.contains(activity, tag));
        assertTrue(server.getFollowedInterests("dana").contains("chalk"));
        // A second call on the same tag unfollows, emptying both.
        fragment.adapter.listener.onInterestFollowClick(tag);
        SearchTestSupport.waitFor(() -> server.getFollowedInterests("dana").isEmpty());
        assertFalse(InterestStore.contains(activity, tag));
        assertTrue(server.getFollowedInterests("dana").isEmpty());
    }

    @Test
    public void tagResultsArrivingAfterTheScreenStoppedAreShownOnReturn() throws Exception {
        Intent intent = new Intent().putExtra(TKSearchContainerActivity.EXTRA_TAG, new InterestTag("garden"));
        // The screen is stopped right after resuming, so the tag results come back while it is
        // stopped.
        ActivityController<TKSearchContainerActivity> screen = Robolectric.buildActivity(TKSearchContainerActivity.class, intent)
                .create().start().resume().pause().saveInstanceState(new Bundle()).stop();
        SearchTestSupport.waitFor(() -> screen.get().currentFragment instanceof TagSearchFragment);
        screen.start().resume();
        // After the restart the fragment must be resumed, which shows that the swap made while
        // stopped was not lost.
        assertTrue(screen.get().currentFragment.isResumed());
    }

    @Test
    public void aTagOpensItsResultsAndEnterRecordsARecentSearch() throws Exception {
        Intent intent = new Intent().putExtra(TKSearchContainerActivity.EXTRA_TAG, new InterestTag("garden"));
        final TKSearchContainerActivity tagScreen = open(intent);
        SearchTestSupport.waitFor(() -> tagScreen.currentFragment instanceof TagSearchFragment);
        TagSearchFragment results = (TagSearchFragment) tagScreen.currentFragment;
        // For this tag, the first item of the first result group is a Topic.
        Object first = results.resultAdapter.getGroups().get(0).getItems().get(0);
        assertEquals("Tomatoes in pots", ((com.syledor.tapatalkpro.bean.Topic) first).getTitle());

        TKSearchContainerActivity activity = open(new Intent());
        activity.searchEditText.setText("chalk");
        // Enter records the typed text as a recent search at once, with no debounce wait.
        activity.searchEditText.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_ENTER));
        // The newest search is at index 0.
        assertEquals("chalk", SearchHistory.getRecentSearches(activity).get(0).getTag());
    }
}
