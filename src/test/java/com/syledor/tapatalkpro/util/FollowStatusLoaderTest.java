package com.syledor.tapatalkpro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.directoryserver.DirectoryServer;
import com.flurry.android.FlurryAgent;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.UserBean;
import com.syledor.tapatalkpro.chat.ChatSearchUserActivity;
import com.syledor.tapatalkpro.directory.search.SearchTestSupport;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.HostRedirect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Follow state of forum users from the directory, the cached following list, and the small helpers. */
@RunWith(RobolectricTestRunner.class)
public class FollowStatusLoaderTest {

    private DirectoryServer server;
    private int ivyId;

    @Before
    public void setUp() throws Exception {
        server = SearchTestSupport.startDirectory();
        ApiResponse ivy = SearchTestSupport.login("ivy");
        ivyId = (int) ApiResponse.toLong(ivy.getDataMap().get("au_id"), 0);
        SearchTestSupport.post("https://search.app.example/api/user/forums/follow", ivy.getDataMap().get("token").toString(), "fid", 1);
        SearchTestSupport.signIn("henry");
        SearchTestSupport.post("https://search.app.example/api/user/follow", AccountManager.getInstance().getToken(),
                "target_au_id", ivyId);
    }

    @After
    public void tearDown() {
        System.clearProperty(HostRedirect.PROPERTY);
        server.stop();
    }

    @Test
    public void followStateIsMergedIntoTheUsers() throws Exception {
        ForumStatus status = new ForumStatus();
        status.tapatalkForum = new TapatalkForum();
        status.tapatalkForum.setId(1);
        UserBean ivy = new UserBean();
        ivy.setFuid(ivyId);
        UserBean noForumId = new UserBean();
        final List<List<UserBean>> loaded = new ArrayList<>();
        ArrayList<UserBean> users = new ArrayList<>();
        users.add(ivy);
        users.add(noForumId);
        new FollowStatusLoader(RuntimeEnvironment.getApplication(), status).loadFollowStatus(users, new FollowStatusCallback() {
            @Override
            public void onLoaded(List<UserBean> result) {
                loaded.add(result);
            }
        });
        SearchTestSupport.waitFor(() -> !loaded.isEmpty());
        assertTrue(ivy.isFollowing());
        assertEquals(ivyId, ivy.getAuid());
        assertEquals("ivy", ivy.getTapaUsername());
        assertFalse(ivy.isVip());

        final List<List<UserBean>> nothing = new ArrayList<>();
        ArrayList<UserBean> none = new ArrayList<>();
        none.add(noForumId);
        new FollowStatusLoader(RuntimeEnvironment.getApplication(), status).loadFollowStatus(none, new FollowStatusCallback() {
            @Override
            public void onNothingToLoad(List<UserBean> result) {
                nothing.add(result);
            }
        });
        assertEquals(1, nothing.size());
    }

    @Test
    public void chatUserSearchCachesTheFollowingList() throws Exception {
        final ChatSearchUserActivity activity = Robolectric.buildActivity(ChatSearchUserActivity.class).setup().get();
        final android.widget.ListView list = (android.widget.ListView) activity.findViewById(com.tapatalk.chalkbucketcomforums.R.id.listview);
        SearchTestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals("ivy", list.getAdapter().getItem(0));
        String key = FollowingListCache.buildFollowingCacheKey(String.valueOf(AccountManager.getInstance().getUserId()), "0");
        SearchTestSupport.waitFor(() -> com.syledor.tapatalkpro.cache.DiskCache.getInstance(activity).get(key) != null);
        assertNotNull(com.syledor.tapatalkpro.cache.DiskCache.getInstance(activity).get(key));
    }

    @Test
    public void accountCacheAndFlurryEvents() {
        ArrayList<String> list = new ArrayList<>();
        list.add("a");
        String key = CacheUtil.buildCacheKey(RuntimeEnvironment.getApplication(), "forums");
        CacheUtil.putCachedList(RuntimeEnvironment.getApplication(), key, list);
        assertEquals(list, CacheUtil.getCachedList(RuntimeEnvironment.getApplication(), key));
        CacheUtil.removeCachedList(RuntimeEnvironment.getApplication(), key);
        assertEquals(null, CacheUtil.getCachedList(RuntimeEnvironment.getApplication(), key));
        int before = FlurryAgent.getLoggedEvents().size();
        FlurryLogger.logEventWithParam("search", "term", "chalk");
        assertEquals(before + 1, FlurryAgent.getLoggedEvents().size());
    }
}
