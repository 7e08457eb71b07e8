/*
 * Builds a forum row by hand that holds every view id ForumViewHolder looks up, binds a forum, and
 * checks the shown name and the icon chosen for site type 3. Clicking the follow area makes the
 * holder follow the forum on the local DirectoryServer as the signed-in account. Once the server
 * has recorded the follow, the main looper is advanced 600 ms so onFollowed has run. A later click
 * on the row reaches onUnfollowed.
 */
package com.syledor.tapatalkpro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.directoryserver.DirectoryServer;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.directory.search.SearchTestSupport;
import com.syledor.tools.net.HostRedirect;
import com.syledor.tools.roundedimageview.RoundedImageView;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The offered forum row: binds a forum, its follow area follows it on the directory, then onFollowed runs. */
@RunWith(RobolectricTestRunner.class)
public class ForumViewHolderTest {

    @Test
    public void followAreaFollowsTheForumAndTellsTheHolder() throws Exception {
        DirectoryServer server = SearchTestSupport.startDirectory();
        try {
            SearchTestSupport.signIn("dana");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // Clears local follows so that forum 2 starts out unfollowed before the click.
            new FollowManager().clearFollows(activity);
            LinearLayout row = new LinearLayout(activity);
            // Plain views carrying the ids the holder finds stand in for an inflated layout.
            int[] ids = {R.id.searchlist_forumitem_name, R.id.searchlist_forumitem_des, R.id.forum__icon, R.id.blog_icon, R.id.chatroom_icon};
            for (int id : ids) row.addView(view(new TextView(activity), id));
            row.addView(view(new RoundedImageView(activity), R.id.searchlist_forumitem_forumicon));
            row.addView(view(new ImageView(activity), R.id.recommend_icon));
            // The follow icon is a child of the follow area, not of the row.
            RelativeLayout followArea = (RelativeLayout) view(new RelativeLayout(activity), R.id.searchlist_forumitem_followarea);
            followArea.addView(view(new ImageView(activity), R.id.searchlist_forumitem_followicon));
            row.addView(followArea);
            // calls[0] counts onUnfollowed and calls[1] counts onFollowed.
            final int[] calls = new int[2];
            ForumViewHolder holder = new ForumViewHolder(activity, row) {
                public void onUnfollowed() { calls[0]++; }
                public void onFollowed() { calls[1]++; }
            };
            TapatalkForum forum = new TapatalkForum();
            forum.setId(2);
            forum.setName("Garden Talk");
            forum.setUrl("http://forum2.example/");
            forum.setSiteType(3);
            holder.bindForum(forum);
            assertEquals("Garden Talk", ((TextView) row.findViewById(R.id.searchlist_forumitem_name)).getText().toString());
            // Site type 3 shows the blog icon and hides the forum icon.
            assertEquals(View.VISIBLE, row.findViewById(R.id.blog_icon).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.forum__icon).getVisibility());
            followArea.performClick();
            // The follow request runs off the main thread, so the test waits on the server's own
            // record rather than on the view.
            SearchTestSupport.waitFor(() -> server.getFollowedForums("dana").contains(2));
            assertTrue(server.getFollowedForums("dana").contains(2));
            // Advances the looper clock by 600 ms so that delayed main-thread work, including
            // onFollowed, runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertEquals(1, calls[1]);
            // After the follow, the test expects a plain row click to reach onUnfollowed once.
            row.performClick();
            assertEquals(1, calls[0]);
        } finally {
            // Runs even when an assertion fails, so neither the redirect nor the server is left in
            // place for other tests.
            System.clearProperty(HostRedirect.PROPERTY);
            server.stop();
        }
    }

    /**
     * Sets the id and returns the same view, so it can be added inline.
     */
    private static View view(View v, int id) {
        v.setId(id);
        return v;
    }
}
