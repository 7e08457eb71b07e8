/*
 * Robolectric tests of SearchFollowUserActivity against a local DirectoryServer. setUp builds the
 * data through direct requests: grace follows forum 2, gregory is created, and frank is signed in
 * on the app and follows grace by her au_id. The activity first lists the users frank follows in
 * followingUsers. After the typing debounce it puts the directory's matches for the typed text in
 * searchResult and sets isSearching.
 */
package com.syledor.tapatalkpro.directory.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.example.directoryserver.DirectoryServer;
import com.syledor.tapatalkpro.bean.UserBean;
import com.syledor.tools.net.HostRedirect;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Picking among followed users: the following list first, then the directory's matches for the typed name. */
@RunWith(RobolectricTestRunner.class)
public class SearchFollowUserActivityTest {

    /**
     * A new server is started for each test in setUp and stopped in tearDown.
     */
    private DirectoryServer server;

    @Before
    public void setUp() throws Exception {
        server = SearchTestSupport.startDirectory();
        // The login answer's data map carries the session token under "token", used here to act as
        // grace.
        String grace = SearchTestSupport.login("grace").getDataMap().get("token").toString();
        SearchTestSupport.post("https://search.app.example/api/user/forums/follow", grace, "fid", 2);
        // This login only creates gregory, so that "gre" has a directory match besides grace.
        SearchTestSupport.login("gregory");
        SearchTestSupport.signIn("frank");
        // Logging grace in again reads her au_id from the answer; toLong gives 0 if it is missing.
        int graceId = (int) com.syledor.tapatalkpro.net.ApiResponse.toLong(
                SearchTestSupport.login("grace").getDataMap().get("au_id"), 0);
        String frank = com.syledor.tapatalkpro.bean.AccountManager.getInstance().getToken();
        // The follow is sent with frank's stored token, so grace joins frank's following list, the
        // one the activity shows.
        SearchTestSupport.post("https://search.app.example/api/user/follow", frank, "target_au_id", graceId);
    }

    @After
    public void tearDown() {
        System.clearProperty(HostRedirect.PROPERTY);
        server.stop();
    }

    private static List<String> names(List<UserBean> users) {
        List<String> names = new ArrayList<>();
        for (UserBean u : users) names.add(u.getTapaUsername());
        return names;
    }

    @Test
    public void followingListThenDirectoryMatches() throws Exception {
        final SearchFollowUserActivity activity = Robolectric.buildActivity(SearchFollowUserActivity.class).setup().get();
        SearchTestSupport.waitFor(() -> !activity.followingUsers.isEmpty());
        // frank follows only grace, so the following list has that one name.
        assertEquals(names(activity.followingUsers).toString(), "[grace]");
        assertEquals(1, activity.searchableUsers.size());

        ((EditText) activity.findViewById(R.id.tk_search_edittext)).setText("gre");
        SearchTestSupport.settle();
        SearchTestSupport.waitFor(() -> activity.searchResult != null);
        // Only gregory comes back for "gre", even though frank already follows grace.
        assertEquals("[gregory]", names(activity.searchResult).toString());
        assertTrue(activity.isSearching);
        assertTrue(activity.adapter.getItemCount() >= 2);
    }

    @Test
    public void noMatchKeepsTheLoadingRow() throws Exception {
        final SearchFollowUserActivity activity = Robolectric.buildActivity(SearchFollowUserActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.tk_search_edittext)).setText("zz");
        SearchTestSupport.settle();
        SearchTestSupport.waitFor(() -> activity.searchResult != null);
        assertTrue(activity.searchResult.isEmpty());
        // With no match, the adapter keeps just one row: the loading row.
        assertEquals(1, activity.adapter.getItemCount());
    }
}
