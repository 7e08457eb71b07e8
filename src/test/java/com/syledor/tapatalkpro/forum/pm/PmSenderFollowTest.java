/*
 * Tests the follow control on a private message's sender, which talks to a local directory server
 * started by SearchTestSupport alongside a PmFixture forum logged in as ForumSeed.USER.
 * senderLogsInWithTheApp has the directory user sam log in to the forum as admin, then waits until
 * the directory's follow-check endpoint reports that admin forum user as linked (is_tid).
 * openMessage opens the first inbox message. The tests then click the follow icon and poll the
 * same endpoint with the viewer's token for is_following, or check the profile intent that the
 * avatar starts. tearDown clears the HostRedirect property that one test sets, then stops both
 * servers.
 */
package com.syledor.tapatalkpro.forum.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.example.directoryserver.DirectoryServer;
import com.example.forumserver.ForumSeed;
import com.syledor.tapatalkpro.action.ForumUserLoginAction;
import com.syledor.tapatalkpro.action.LoginListener;
import com.syledor.tapatalkpro.activity.forum.ForumMenuActivity;
import com.syledor.tapatalkpro.activity.forum.ForumNavigator;
import com.syledor.tapatalkpro.activity.forum.profile.ProfilesActivity;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ForumConfig;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.directory.search.SearchTestSupport;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.HostRedirect;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A message's sender: follow state and follow/unfollow on the directory, and the sender's profile. */
@RunWith(RobolectricTestRunner.class)
public class PmSenderFollowTest {

    /**
     * The directory endpoint that check posts the forum id and the admin's forum user id to.
     */
    static final String CHECK = "https://search.app.example/api/user/follow/check";

    private DirectoryServer dir;
    private PmFixture forum;
    private ForumMenuActivity box;
    /**
     * The admin's forum user id, set by the login listener or taken from the message; check sends
     * it as uid, so it must be set before any polling.
     */
    private String adminUid;

    @Before
    public void setUp() throws Exception {
        dir = SearchTestSupport.startDirectory();
        forum = new PmFixture(ForumSeed.USER, ForumSeed.USER_PASSWORD);
    }

    @After
    public void tearDown() {
        System.clearProperty(HostRedirect.PROPERTY);
        dir.stop();
        forum.stop();
    }

    /** The sender's app ("sam") logs in to the forum as admin: the directory links that forum user to sam. */
    private void senderLogsInWithTheApp() throws Exception {
        // Signs in as sam first, so the forum login below is made under sam's account and links
        // the admin forum user to sam.
        SearchTestSupport.signIn("sam");
        final ForumStatus admin = new ForumStatus();
        admin.tapatalkForum = new TapatalkForum();
        admin.tapatalkForum.setId(PmFixture.FORUM_ID);
        admin.tapatalkForum.setUrl(forum.server.getUrl());
        // The config comes from the running forum's get_config call.
        admin.setForumConfig(new ForumConfig(forum.call("get_config")));
        new ForumUserLoginAction(RuntimeEnvironment.getApplication(), admin).login(ForumSeed.ADMIN, ForumSeed.ADMIN_PASSWORD,
                new LoginListener() {
                    public void onLoginSuccess(ForumStatus s) {
                        adminUid = s.getUserId();
                    }

                    public void onLoginFailed(String errorMessage, String status, boolean networkError) {
                    }
                });
        // The login answers asynchronously: first wait for the uid, then for the directory to
        // record the link.
        SearchTestSupport.waitFor(() -> adminUid != null);
        SearchTestSupport.waitFor(() -> isTid(check("")));
        assertTrue(isTid(check("")));
    }

    /**
     * Posts to CHECK with the given token; any exception gives null, which isTid treats as not
     * linked.
     */
    private ApiResponse check(String token) {
        try {
            return SearchTestSupport.post(CHECK, token, "fid", PmFixture.FORUM_ID, "uid", adminUid);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isTid(ApiResponse r) {
        // Boolean.TRUE.equals makes a missing or non-boolean is_tid count as false.
        return r != null && r.isSuccess() && Boolean.TRUE.equals(r.getDataMap().get("is_tid"));
    }

    private PrivateMessageFragment openMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumMenuActivity.class);
        intent.putExtra("tapatalk_forum_id", PmFixture.FORUM_ID);
        intent.putExtra("page_type", ForumNavigator.PAGE_PRIVATE_MESSAGES);
        // Setup and a 100 ms main-looper idle run while the test holds the forum state's lock, so
        // server code that locks the same state waits until then.
        synchronized (forum.state()) {
            box = Robolectric.buildActivity(ForumMenuActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        final PmPagerFragment pager = (PmPagerFragment) box.currentFragment;
        PmFixture.await(() -> pager.inboxFragment.adapter != null && pager.inboxFragment.adapter.getCount() > 0);
        ((ListView) pager.inboxFragment.getView().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        final PrivateMessageFragment view = (PrivateMessageFragment) box.currentFragment;
        PmFixture.await(() -> view.titleView != null && view.titleView.getText().length() > 0);
        return view;
    }

    @Test
    public void followAndUnfollowTheSenderThenOpenTheProfile() throws Exception {
        senderLogsInWithTheApp();
        SearchTestSupport.signIn("amy");
        // amy's token is kept so that the checks below ask whether amy follows the admin.
        final String amy = AccountManager.getInstance().getToken();
        final PrivateMessageFragment view = openMessage();
        // followBean is set once the sender lookup answers; the display name sam shows that the
        // sender is linked to the app account.
        PmFixture.await(() -> view.followBean != null);
        assertEquals(View.VISIBLE, view.followIcon.getVisibility());
        assertEquals(View.VISIBLE, view.tapatalkIcon.getVisibility());
        assertEquals("sam", view.followBean.getDisplay_name());

        // Each click toggles the state: the first one follows, the second unfollows, and each is
        // confirmed on the directory.
        view.followIcon.performClick();
        PmFixture.await(() -> Boolean.TRUE.equals(check(amy).getDataMap().get("is_following")));
        assertEquals(Boolean.TRUE, check(amy).getDataMap().get("is_following"));
        view.followIcon.performClick();
        PmFixture.await(() -> Boolean.FALSE.equals(check(amy).getDataMap().get("is_following")));
        assertEquals(Boolean.FALSE, check(amy).getDataMap().get("is_following"));

        // The profile intent carries the admin's forum uid and forum name, not the app account's.
        view.avatarView.performClick();
        Intent profile = shadowOf(box).getNextStartedActivity();
        assertEquals(ProfilesActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(adminUid, profile.getStringExtra("userid"));
        assertEquals(ForumSeed.ADMIN, profile.getStringExtra("iconusername"));
    }

    @Test
    public void aSenderWithoutAppAccountIsFollowedAsForumUser() throws Exception {
        SearchTestSupport.signIn("amy");
        final PrivateMessageFragment view = openMessage();
        PmFixture.await(() -> view.followBean != null);
        // Without senderLogsInWithTheApp the admin has no app account, so the app icon stays
        // hidden, yet following still works.
        assertEquals(View.GONE, view.tapatalkIcon.getVisibility());
        view.followIcon.performClick();
        // Takes the sender id from the message so that check asks about the same forum user.
        adminUid = view.privateMessage.getMsgFromId();
        PmFixture.await(() -> Boolean.TRUE.equals(check(AccountManager.getInstance().getToken()).getDataMap().get("is_following")));
        assertEquals(Boolean.TRUE, check(AccountManager.getInstance().getToken()).getDataMap().get("is_following"));
    }

    @Test
    public void withoutTheDirectoryThereIsNoFollowButton() throws Exception {
        // Points HostRedirect at a local address the test treats as unreachable, so the directory
        // lookup fails.
        System.setProperty(HostRedirect.PROPERTY, "http://127.0.0.1:1");
        final PrivateMessageFragment view = openMessage();
        SearchTestSupport.settle();
        assertNull(view.followBean);
        assertEquals(View.GONE, view.followIcon.getVisibility());
        // Clicking the hidden icon must still leave followBean null.
        view.followIcon.performClick();
        assertNull(view.followBean);
    }
}
