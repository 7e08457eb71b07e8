/*
 * Tests the ForumLoader singleton against a local DirectoryServer and ForumServer, which are
 * reached through the HostRedirect and TapatalkEngine system properties. Because the singleton
 * outlives each test, setUp resets its load flags, status and subforum. Tests sign in to the
 * directory, keep the account through AccountManager, call loadFunctionConfig and then poll the
 * loader's flags. Other cases cover a failed forum login and an unreachable forum.
 */
package com.syledor.tapatalkpro.forum.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.syledor.tapatalkpro.TestWait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.example.directoryserver.DirectoryServer;
import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.syledor.tapatalkpro.action.directory.DirectoryAction;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.HostRedirect;
import com.syledor.tools.net.forum.TapatalkEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** ForumLoader loads the app's global forum: directory config, forum config, login, subforums, follow. */
@RunWith(RobolectricTestRunner.class)
public class ForumLoaderTest {

    private DirectoryServer dir;
    private ForumServer forum;
    private Context context;

    @Before
    public void setUp() throws Exception {
        dir = new DirectoryServer(0).start();
        forum = ForumServer.start(ForumSeed.testForum(), 0);
        // Both addresses are set before any loader call and cleared in tearDown, so later tests
        // are not pointed at stopped servers.
        System.setProperty(HostRedirect.PROPERTY, dir.getBaseUrl());
        System.setProperty(TapatalkEngine.FORUM_PROPERTY, forum.getUrl());
        context = RuntimeEnvironment.getApplication();
        // Clears what a previous test left in the singleton, so the waits below cannot pass on
        // stale flags.
        ForumLoader loader = ForumLoader.getInstance();
        loader.statusLoaded = false;
        loader.subforumsLoaded = false;
        loader.forumStatus = null;
        loader.currentSubforum = null;
    }

    @After
    public void tearDown() {
        System.clearProperty(HostRedirect.PROPERTY);
        System.clearProperty(TapatalkEngine.FORUM_PROPERTY);
        dir.stop();
        forum.stop();
    }

    /** Signs in to the directory stand-in and keeps the account as the app does. */
    private String signIn(String name) throws Exception {
        // Posts the directory login directly with OkHttp. The response's data map is then stored
        // as the app's account, and its token is returned.
        String body = new OkHttpClient().newCall(new Request.Builder().url(dir.getBaseUrl() + "/v2/login")
                .post(new FormBody.Builder().add("username", name).add("password", "pw").build()).build())
                .execute().body().string();
        Map<String, Object> account = ApiResponse.parse(body).getDataMap();
        AccountManager.init(context);
        AccountManager.getInstance().save(account);
        return (String) account.get("token");
    }

    @Test
    public void loadsTheGlobalForumAndFollowsIt() throws Exception {
        String token = signIn("carol");
        // The forum knows the app account: its token is the forum password.
        forum.getState().addUser("carol", token, "carol@forum.example", true, false);
        final ForumLoader loader = ForumLoader.getInstance();
        loader.loadFunctionConfig(context);
        // Waits until both flags are set, a subforum is chosen and the status reports a login.
        waitFor(() -> loader.statusLoaded && loader.subforumsLoaded && loader.getSubforum() != null
                && loader.getForumStatus().isLogin());
        assertEquals("1", loader.getGlobalForum().getId());
        assertEquals("2", loader.getSubforum().getSubforumId());
        assertEquals("General Discussion", loader.getSubforum().getName());
        assertTrue(loader.getForumStatus().isLogin());

        final boolean[] synced = new boolean[1];
        // waitFor repeats the whole block until it passes. Each pass starts a DirectoryAction
        // sync, idles the main looper for at most 40 × 25 ms = 1 s until the callback reports
        // success, and then checks that the followed list holds only forum "1".
        waitFor(() -> {
            new DirectoryAction(context).start(success -> synced[0] = success, true, false, false, false, false);
            for (int i = 0; i < 40 && !synced[0]; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            List<Map<String, Object>> followed = DirectoryAction.getFollowedForums(context);
            return followed.size() == 1 && "1".equals(ApiResponse.asString(followed.get(0).get("id")));
        });
    }

    @Test
    public void aFailedLoginStillLoadsTheSubforums() throws Exception {
        // The forum has no user named dave, so its login fails, yet both flags still get set and
        // nothing is followed.
        signIn("dave"); // no such forum user
        final ForumLoader loader = ForumLoader.getInstance();
        loader.loadFunctionConfig(context);
        waitFor(() -> loader.statusLoaded && loader.subforumsLoaded);
        assertFalse(loader.getForumStatus().isLogin());
        assertTrue(DirectoryAction.getFollowedForums(context).isEmpty());
    }

    @Test
    public void anUnreachableForumLeavesTheStatusUnloaded() throws Exception {
        final ForumLoader loader = ForumLoader.getInstance();
        final boolean[] done = new boolean[1];
        forum.stop();
        // Setting the flag to true first means the wait can only pass once the failure has cleared
        // it.
        loader.statusLoaded = true;
        loader.loadForum(globalForum(), context);
        // The failure clears the flag and the done callback stays pending.
        loader.setDoneCallback(() -> done[0] = true);
        waitFor(() -> !loader.statusLoaded);
        assertFalse(done[0]);
    }

    /**
     * Uses the same forum id "1" and subforum id "2" that the loader obtains in
     * loadsTheGlobalForumAndFollowsIt.
     */
    private static com.syledor.tapatalkpro.bean.GlobalForum globalForum() {
        com.syledor.tapatalkpro.bean.GlobalForum g = new com.syledor.tapatalkpro.bean.GlobalForum();
        g.setId("1");
        g.setUrl("http://forum1.example/");
        g.setExt("php");
        g.setSfid("2");
        return g;
    }
}
