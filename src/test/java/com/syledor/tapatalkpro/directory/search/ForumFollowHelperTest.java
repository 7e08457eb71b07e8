/*
 * Tests ForumFollowHelper on a bare BaseActivity against a directory started by SearchTestSupport,
 * with a signed-in user and a cleared local follow list. A forum parsed from a map with one
 * subforum is followed by a toggle. The test then checks the directory, the local store and the
 * dialog of recommended subforums that opens after the follow. A second toggle unfollows the
 * forum, and both stores must drop it. tearDown clears the host redirect property and stops the
 * server.
 */
package com.syledor.tapatalkpro.directory.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.example.directoryserver.DirectoryServer;
import com.syledor.tapatalkpro.action.explore.ExploreModelLoader;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.util.ForumFollowHelper;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.net.HostRedirect;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Following a forum from a result row, the recommended-subforums dialog, and unfollowing. */
@RunWith(RobolectricTestRunner.class)
public class ForumFollowHelperTest {

    private DirectoryServer server;

    @Before
    public void setUp() throws Exception {
        // The directory is started before the sign-in, and local follows are cleared so that
        // earlier tests leave nothing behind.
        server = SearchTestSupport.startDirectory();
        new com.syledor.tapatalkpro.data.FollowManager().clearFollows(org.robolectric.RuntimeEnvironment.getApplication());
        SearchTestSupport.signIn("erin");
    }

    @After
    public void tearDown() {
        System.clearProperty(HostRedirect.PROPERTY);
        server.stop();
    }

    /**
     * Builds the forum through ExploreModelLoader.parseForum, the same parser used for explore
     * results. The subforum id is given as the string "11".
     */
    private static TapatalkForum chalkBucket() {
        Map<String, Object> m = new HashMap<>();
        m.put("id", 1);
        m.put("name", "Chalk Bucket");
        m.put("type", "forum");
        Map<String, Object> sub = new HashMap<>();
        sub.put("sfid", "11");
        sub.put("name", "Chalk techniques");
        m.put("subforums", java.util.Collections.singletonList(sub));
        return ExploreModelLoader.parseForum(m);
    }

    @Test
    public void followOffersSubforumsThenUnfollowRemovesTheForum() throws Exception {
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        TapatalkForum forum = chalkBucket();
        ForumFollowHelper helper = new ForumFollowHelper(activity, false);

        // First toggle with no icon: the forum is not followed yet, so this call follows it.
        helper.toggleFollowWithIcon(forum, null);
        SearchTestSupport.waitFor(() -> server.getFollowedForums("erin").contains(1));
        assertTrue(server.getFollowedForums("erin").contains(1));
        assertNotNull(new FollowManager().getFollowedForum(activity, 1));

        // The follow opens the recommendation dialog, whose list adapter is a
        // RecommendDialogAdapter.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecommendDialogAdapter adapter = (RecommendDialogAdapter) findList(dialog).getAdapter();
        // Three rows for one subforum; row 1 holds the subforum's name.
        assertEquals(3, adapter.getCount());
        View row = adapter.getView(1, null, findList(dialog));
        assertEquals("Chalk techniques", ((android.widget.TextView) row.findViewById(R.id.subforum_name)).getText().toString());

        // The same toggle on a forum that is now followed removes it from the directory and from
        // the device.
        helper.toggleFollowWithIcon(forum, null);
        SearchTestSupport.waitFor(() -> !server.getFollowedForums("erin").contains(1));
        assertFalse(server.getFollowedForums("erin").contains(1));
        assertEquals(null, new FollowManager().getFollowedForum(activity, 1));
    }

    private static ListView findList(AlertDialog dialog) {
        return findList(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null when there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView found = findList(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
