/*
 * Checks that quoting a post's author follows that author on the directory, that a follow_user
 * event updates the thread's follow map, and that turning the auto-follow preference off stops the
 * follow. setUp starts a directory server and a forum server seeded with a topic by the admin. It
 * links forum 88's admin user to one app account and signs a second account in as the current
 * user. Each test opens the topic, takes the admin's ProfilesCheckFollowBean from the first page's
 * follow map, sends the quote broadcast, and checks both the bean and the directory's follow
 * check.
 */
package com.syledor.tapatalkpro.forum.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.example.directoryserver.DirectoryServer;
import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.example.forumserver.ForumState;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ProfilesCheckFollowBean;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.directory.search.SearchTestSupport;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.util.EventHelper;
import com.syledor.tools.net.HostRedirect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A quoted author is followed on the directory (the "quote_auto_follow" broadcast), and the follow_user event. */
@RunWith(RobolectricTestRunner.class)
public class QuoteAutoFollowTest {

    /**
     * Directory server started in setUp; tearDown stops it together with the forum server.
     */
    private DirectoryServer dir;
    private ForumServer server;
    private ForumState.Topic topic;
    private String adminUid;

    @Before
    public void setUp() throws Exception {
        dir = SearchTestSupport.startDirectory();
        ForumState state = ForumSeed.testForum();
        // The topic sits in subforum "2" and is written by the admin, so the admin is the author
        // whose follow state the tests watch.
        topic = state.addTopic("2", ForumSeed.ADMIN, "Quote me", "Something worth quoting");
        adminUid = state.findUser(ForumSeed.ADMIN).id;
        // Port 0 lets the server take any free port; its URL is read back through getUrl.
        server = ForumServer.start(state, 0);
        // Drops any ForumStatus held for forum 88, so the thread screen loads the forum again from
        // this server.
        ConversationManager.getInstance().removeForumStatus(88);
        // the admin's app logged in to forum 88: that forum user is the app account "sam"
        String sam = SearchTestSupport.login("sam").getDataMap().get("token").toString();
        SearchTestSupport.post("https://sso.app.example/v2/account/forums/user", sam, "fid", 88, "fuid", adminUid,
                "fusername", ForumSeed.ADMIN);
        // Makes a second account the current one; its token is the one the follow check below
        // sends.
        SearchTestSupport.signIn("amy");
    }

    @After
    public void tearDown() {
        // Clears the HostRedirect system property so it does not carry into later tests.
        System.clearProperty(HostRedirect.PROPERTY);
        dir.stop();
        server.stop();
    }

    /** Opens the topic and returns the first page once the authors' follow states are in. */
    private ThreadAdapter openTopic() throws Exception {
        TapatalkForum forum = new TapatalkForum();
        forum.setId(88);
        forum.setUrl(server.getUrl());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreadActivity.class)
                .putExtra("forum", forum).putExtra("topic_id", topic.id).putExtra("topic_title", topic.title);
        final ThreadMainFragment main = Robolectric.buildActivity(ThreadActivity.class, intent).setup().get().threadFragment;
        // Waits on followResult as well as the adapter, because the follow map the tests read is
        // filled along with it.
        SearchTestSupport.waitFor(() -> main.getPageFragment(0) != null && main.getPageFragment(0).adapter != null
                && main.getPageFragment(0).adapter.followResult != null);
        return main.getPageFragment(0).adapter;
    }

    private boolean following() throws Exception {
        ApiResponse r = SearchTestSupport.post("https://search.app.example/api/user/follow/check",
                AccountManager.getInstance().getToken(), "fid", 88, "uid", adminUid);
        // Boolean.TRUE.equals treats a missing or non-true is_following value as not following.
        return Boolean.TRUE.equals(r.getDataMap().get("is_following"));
    }

    private void quote() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("quote_auto_follow")
                .putExtra("broadcast_userid", adminUid).putExtra("broadcast_username", ForumSeed.ADMIN));
    }

    @Test
    public void quotingFollowsTheAuthorAndTheEventUpdatesTheMap() throws Exception {
        // The bean is kept and watched in place: the tests expect the adapter to change this same
        // object when the follow state changes.
        final ProfilesCheckFollowBean bean = (ProfilesCheckFollowBean) openTopic().getFollowMap().get(adminUid);
        assertTrue(bean.isTid());
        assertFalse(bean.isIs_following());
        quote();
        SearchTestSupport.waitFor(bean::isIs_following);
        assertTrue(bean.isIs_following());
        assertTrue(following());

        // A follow_user event with false for the admin should turn the same bean's is_following
        // back to false.
        EventHelper.followUser(adminUid, false);
        SearchTestSupport.waitFor(() -> !bean.isIs_following());
        assertFalse(bean.isIs_following());
    }

    @Test
    public void withTheSettingOffNothingIsFollowed() throws Exception {
        // commit() writes the setting synchronously, before the topic is opened.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("social_setting_auto_follow_when_quoted_posts", false).commit();
        ProfilesCheckFollowBean bean = (ProfilesCheckFollowBean) openTopic().getFollowMap().get(adminUid);
        quote();
        // No change is expected, so there is nothing to wait for; settle lets pending work run
        // before the negative checks.
        SearchTestSupport.settle();
        assertFalse(bean.isIs_following());
        assertFalse(following());
    }
}
