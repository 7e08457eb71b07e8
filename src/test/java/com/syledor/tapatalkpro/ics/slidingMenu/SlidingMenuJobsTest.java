/*
 * Drives SlidingMenuActivity for forum 77 against a forum server through login paths, options-menu
 * items, drawer entries, start extras, site errors and the location prompt. It also covers two
 * helpers: WebActivity with TabItem, and the floating menu's SlidingMenuBehavior. open builds the
 * activity and polls with await until tabs are ready. started and startedOf drain the activity's
 * queue of launched intents, so a test can check which screens an action opened. tapDrawer opens
 * the drawer, taps an entry by view id and checks that the drawer closed, with settle running the
 * drawer's slide.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.example.directoryserver.DirectoryServer;
import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.syledor.tapatalkpro.action.ForumUserLoginAction;
import com.syledor.tapatalkpro.activity.forum.ForumMenuActivity;
import com.syledor.tapatalkpro.activity.forum.home.forumlist.SubForumActivity;
import com.syledor.tapatalkpro.activity.forum.profile.ProfilesActivity;
import com.syledor.tapatalkpro.activity.forum.tab.CustomizationTabsActivity;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.PushDataBean;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.directory.search.SearchTestSupport;
import com.syledor.tapatalkpro.forum.search.ForumSearchActivity;
import com.syledor.tapatalkpro.ics.slidingMenu.login.ForumLoginActivity;
import com.syledor.tapatalkpro.net.CloudFlareWebActivity;
import com.syledor.tapatalkpro.settings.SettingsActivity;
import com.syledor.tapatalkpro.util.EventHelper;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tapatalkpro.view.FloatingActionMenu;
import com.syledor.tools.net.HostRedirect;
import com.syledor.tools.net.forum.XmlRpcCodec;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** The forum home screen's login, menus, start extras, site errors, drawer and its helpers. */
@RunWith(RobolectricTestRunner.class)
public class SlidingMenuJobsTest {
    private ForumServer server;
    private SlidingMenuActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ForumServer.start(ForumSeed.testForum(), 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A null password leaves the raw password unset, giving a forum with a user name but no
     * password to log in with.
     */
    private TapatalkForum forum(String user, String password) {
        TapatalkForum forum = new TapatalkForum();
        forum.setId(77);
        forum.setName("Test Forum");
        forum.setUrl(server.getUrl());
        forum.setUserName(user);
        if (password != null) {
            forum.setRawPassword(password);
        }
        return forum;
    }

    /**
     * When login is true, the wait also needs tab 1013, which these tests expect only once logged
     * in.
     */
    private SlidingMenuActivity open(Intent intent, final boolean login) throws Exception {
        activity = Robolectric.buildActivity(SlidingMenuActivity.class, intent).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !activity.tabIds.isEmpty() && (!login || activity.tabIds.contains(1013));
            }
        });
        return activity;
    }

    private SlidingMenuActivity open(String user, String password) throws Exception {
        return open(new Intent().putExtra("forum", forum(user, password)), user != null);
    }

    /**
     * Up to 1200 rounds, each of 25 ms of sleep plus 20 ms of main-looper time, then one last
     * check that fails with "timed out".
     */
    private void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.call());
    }

    /** The screens started since the last call, by class name. */
    private ArrayList<String> started() {
        ArrayList<String> names = new ArrayList<>();
        // Each call removes the intents it reads, so calling it only to discard earlier launches
        // leaves just the ones made by the next action; an intent without a component is listed by
        // its action.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction());
        }
        return names;
    }

    private Intent startedOf(Class<?> screen) {
        // Drops every intent before the first one for this screen and leaves later ones queued;
        // returns null when none matches, having emptied the queue.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        return null;
    }

    private void select(int menuId) {
        activity.onOptionsItemSelected(new RoboMenuItem(menuId));
    }

    private void tapDrawer(int menuId) {
        tapDrawer(activity, menuId);
    }

    /** Opens the forum home's drawer and taps its entry with that menu id; the drawer closes. */
    public static void tapDrawer(SlidingMenuActivity activity, int menuId) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawerlayout);
        activity.toggleDrawer();
        // The drawer slides over time; settle advances it so isDrawerOpen reports where the slide
        // ended.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // The drawer entries use the menu ids as view ids, so findViewById finds the entry to tap.
        activity.findViewById(menuId).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void anExpiredSessionLogsInAgainWithTheStoredPassword() throws Exception {
        open(ForumSeed.USER, ForumSeed.USER_PASSWORD);
        // Logging in with the stored password leaves loginExpire false and sets the seeded user's
        // name.
        assertFalse(activity.forumStatus.loginExpire);
        assertEquals(ForumSeed.USER, activity.forumStatus.getUser());
    }

    @Test
    public void aFailedSsoLoginOffersTheSsoFailureDialog() throws Exception {
        // The server now takes SSO logins, and the forum below has a user name but no password.
        server.getState().ssoLogin = true;
        activity = Robolectric.buildActivity(SlidingMenuActivity.class,
                new Intent().putExtra("forum", forum(ForumSeed.USER, null))).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Requiring a negative_btn view tells the SSO failure dialog apart from other
                // dialogs.
                return d != null && d.isShowing() && d.findViewById(R.id.negative_btn) != null;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.forumStatus.isLogin());
        // Declining leaves the user a guest, but the home screen still sets up its tabs.
        assertFalse(activity.tabIds.isEmpty());
    }

    @Test
    public void loginAndRegisterOnDemandAndTheLoginEvent() throws Exception {
        open(null, null);
        tapDrawer(1002);
        assertTrue(started().contains(ForumLoginActivity.class.getName()));
        tapDrawer(1026);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // peek leaves the intent queued; the register screen is started after asynchronous
                // work, so the test polls for it.
                Intent i = shadowOf(activity).peekNextStartedActivity();
                return i != null && i.getBooleanExtra("should_register", false);
            }
        });

        // A login made elsewhere is announced on the bus; the home screen takes the new status.
        final boolean[] done = {false};
        // Logs in through ForumUserLoginAction outside the home screen; the listener only records
        // that the login succeeded.
        new ForumUserLoginAction(activity, activity.forumStatus).login(ForumSeed.USER, ForumSeed.USER_PASSWORD,
                new com.syledor.tapatalkpro.action.LoginListener() {
                    public void onLoginSuccess(com.syledor.tapatalkpro.bean.ForumStatus s) {
                        done[0] = true;
                    }

                    public void onLoginFailed(String m, String c, boolean n) {
                    }
                });
        await(new Callable<Boolean>() {
            public Boolean call() {
                return done[0];
            }
        });
        // The login event for forum 77 makes the home screen take the new status and add tab 1013.
        EventHelper.notifyLogin(77);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.tabIds.contains(1013);
            }
        });
    }

    @Test
    public void switchAccountSignsOutAndOpensTheLogin() throws Exception {
        open(ForumSeed.USER, ForumSeed.USER_PASSWORD);
        // Drains the launches made while opening, so startedOf below finds the login screen that
        // the switch opens.
        started();
        tapDrawer(1103);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !activity.forumStatus.isLogin() && !activity.tabIds.contains(1013);
            }
        });
        assertNotNull(startedOf(ForumLoginActivity.class));
    }

    @Test
    public void notificationsAndMessagesOpenTheirPages() throws Exception {
        server.getState().supportConversation = true;
        open(ForumSeed.USER, ForumSeed.USER_PASSWORD);
        RoboMenu menu = new RoboMenu(activity);
        // The menu is built into a RoboMenu so its items and icons can be read.
        activity.onCreateOptionsMenu(menu);
        // Three unread messages give the message item a badge, which shows as a LayerDrawable
        // icon.
        EventHelper.updateMessageStatus(3);
        assertTrue(menu.findItem(1035).getIcon() instanceof LayerDrawable);
        started();
        select(1024);
        // Item 1024 opens ForumMenuActivity with page_type 13.
        assertEquals(13, startedOf(ForumMenuActivity.class).getIntExtra("page_type", 0));
        select(1035);
        // Opening the messages clears the badge, so the icon is no longer a LayerDrawable.
        assertFalse(menu.findItem(1035).getIcon() instanceof LayerDrawable);
        Intent conversations = startedOf(ForumMenuActivity.class);
        assertEquals(ForumMenuActivity.PAGE_CONVERSATIONS, conversations.getIntExtra("page_type", 0));
        // The conversations intent is also built into a real activity to check that the page
        // starts.
        assertNotNull(Robolectric.buildActivity(ForumMenuActivity.class, conversations).setup().get());
    }

    @Test
    public void searchAndShare() throws Exception {
        open(ForumSeed.USER, ForumSeed.USER_PASSWORD);
        started();
        select(7008);
        // The menu search passes the ForumStatus as a serializable extra.
        assertNotNull(startedOf(ForumSearchActivity.class).getSerializableExtra("tag_javabean_forumstatus"));
        activity.findViewById(R.id.fab_search).performClick();
        assertNotNull(startedOf(ForumSearchActivity.class));
        select(8010);
        // Item 8010 starts a chooser that wraps the share intent; the forum URL is the inner
        // intent's EXTRA_TEXT.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(server.getUrl(), ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theDrawerOpensProfileForumMenuThisForumsSettingsAndTabs() throws Exception {
        open(ForumSeed.USER, ForumSeed.USER_PASSWORD);
        started();
        tapDrawer(1010);
        assertNotNull(startedOf(ProfilesActivity.class));
        tapDrawer(1028);
        assertNotNull(startedOf(ForumMenuActivity.class));
        tapDrawer(8002);
        assertNotNull(startedOf(CustomizationTabsActivity.class));
        tapDrawer(1029);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                startedOf(SettingsActivity.class)).setup().get();
        // Runs the pending fragment work so the settings fragment is in place before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // This forum's push settings, its rows keyed by the forum's id
        PreferenceFragment shown = (PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(R.id.content_frame);
        assertNotNull(shown.findPreference("77pushsetting_pm"));
    }

    @Test
    public void whosOnlineListsTheMembersSignedInOnTheForum() throws Exception {
        // Locks the state object while changing it, as the helpers here do whenever they touch
        // users or sessions.
        synchronized (server.getState()) {
            // The extra member is added but never logged in, so the list below should not include
            // it.
            server.getState().addUser("carol", "carol123", "carol@forum.example", true, false);
        }
        // Logs the admin in with a raw XML-RPC "login" call to the endpoint, with name and
        // password as byte arrays; reading the response finishes the request.
        HttpURLConnection adminLogin = (HttpURLConnection) new URL(server.getEndpointUrl()).openConnection();
        adminLogin.setDoOutput(true);
        adminLogin.getOutputStream().write(XmlRpcCodec.encodeCallBytes("login",
                Arrays.<Object>asList(ForumSeed.ADMIN.getBytes(), ForumSeed.ADMIN_PASSWORD.getBytes())));
        adminLogin.getInputStream().close();
        open(ForumSeed.USER, ForumSeed.USER_PASSWORD);
        started();
        // The admin and the user each have a session and are listed in this order.
        assertEquals(Arrays.asList(ForumSeed.ADMIN, ForumSeed.USER), whosOnline());
        synchronized (server.getState()) {
            // With every session cleared, the page shows the "none" line instead of names.
            server.getState().sessions.clear();
        }
        assertEquals(Arrays.asList(activity.getString(R.string.whosonline_none)), whosOnline());
    }

    /** Taps the drawer's Who's online; once loaded, the names listed or else the line shown. */
    private ArrayList<String> whosOnline() throws Exception {
        // Entry 1028 starts ForumMenuActivity; that intent is built here into the page that is
        // read.
        tapDrawer(1028);
        ViewGroup page = (ViewGroup) Robolectric.buildActivity(ForumMenuActivity.class,
                startedOf(ForumMenuActivity.class)).setup().get().currentFragment.getView();
        // The page's first child is the message line and its second the list of names.
        final TextView message = (TextView) page.getChildAt(0);
        final ListView list = (ListView) page.getChildAt(1);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Loaded means that either an adapter was set or a message was written.
                return list.getAdapter() != null || message.length() > 0;
            }
        });
        ArrayList<String> shown = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            shown.add((String) list.getAdapter().getItem(i));
        }
        // When no names are listed, the message text is returned as the only entry.
        if (shown.isEmpty()) {
            shown.add(message.getText().toString());
        }
        return shown;
    }

    @Test
    public void signOutEndsTheForumSession() throws Exception {
        open(ForumSeed.USER, ForumSeed.USER_PASSWORD);
        assertFalse(sessions().isEmpty());
        tapDrawer(1070);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // View 1002, the login entry used in loginAndRegisterOnDemandAndTheLoginEvent,
                // reappears once the user is signed out.
                return !activity.forumStatus.isLogin() && activity.findViewById(1002) != null;
            }
        });
        // The user's session on the server has ended as well.
        assertTrue(sessions().isEmpty());
    }

    private java.util.Map<String, ?> sessions() {
        synchronized (server.getState()) {
            // Copies under the lock, so the caller works on a snapshot while server threads keep
            // going.
            return new java.util.HashMap<>(server.getState().sessions);
        }
    }

    @Test
    public void unfollowRemovesTheForumFromTheDirectory() throws Exception {
        // Started in the test itself; the finally block stops it even if the test fails.
        DirectoryServer dir = SearchTestSupport.startDirectory();
        try {
            SearchTestSupport.signIn("erin");
            final TapatalkForum forum = forum(ForumSeed.USER, ForumSeed.USER_PASSWORD);
            // The forum takes the id the directory gave it, so the follow call and the
            // followed-forum check name the same forum.
            forum.setId(dir.addForum("Test Forum", server.getUrl(), null, "forum"));
            SearchTestSupport.post("https://search.app.example/api/user/forums/follow",
                    AccountManager.getInstance().getToken(), "fid", forum.getId());
            // Records the follow locally as well, matching the directory follow made just before.
            FollowManager.addFollowedForum(forum);
            assertTrue(dir.getFollowedForums("erin").contains(forum.getId()));
            open(new Intent().putExtra("forum", forum), true);
            tapDrawer(1112);
            // Confirms the unfollow; the test then waits until the directory no longer lists the
            // forum.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return !dir.getFollowedForums("erin").contains(forum.getId());
                }
            });
            // Once unfollowed, the unfollow entry 1112 is gone from the screen.
            assertNull(activity.findViewById(1112));
        } finally {
            // Clears local follows, the HostRedirect property and the directory server so nothing
            // carries into later tests.
            new FollowManager().clearFollows(RuntimeEnvironment.getApplication());
            System.clearProperty(HostRedirect.PROPERTY);
            dir.stop();
        }
    }

    private MenuItem followButton() {
        // Idles first so the toolbar's menu has been built before item 7006 is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(7006);
    }

    @Test
    public void theFollowButtonShowsOnlyOnAForumNotFollowed() throws Exception {
        open(null, null);
        assertTrue(followButton().isVisible());
        FollowManager.addFollowedForum(forum(null, null));
        try {
            // Opened again after the forum is followed; the new activity should hide the follow
            // button.
            open(null, null);
            assertFalse(followButton().isVisible());
        } finally {
            new FollowManager().clearFollows(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void openFromAPushANotificationAndAShortcut() throws Exception {
        PushDataBean push = new PushDataBean();
        // A push of type "sub" with id 5 for forum 77; opening from it should start
        // ThreadActivity.
        push.setType("sub");
        push.setId(5);
        push.setFid("77");
        open(new Intent().putExtra("forum", forum(null, null)).putExtra("isFromPush", true)
                .putExtra("pushDataBean", push), false);
        assertTrue(started().contains("com.syledor.tapatalkpro.forum.thread.ThreadActivity"));

        // The notification-message extra should start ForumMenuActivity.
        open(new Intent().putExtra("forum", forum(null, null)).putExtra("fromNotificationMsg", true), false);
        assertTrue(started().contains(ForumMenuActivity.class.getName()));

        // A shortcut to a subforum opens it once the Browse tab has cached the subforums.
        open(new Intent().putExtra("forum", forum(null, null)).putExtra("shortcut", true)
                .putExtra("shortcutID", "2").putExtra("isFromSearch", true), false);
        // Polls with peek, because the subforum screen starts only after the Browse data arrives.
        await(new Callable<Boolean>() {
            public Boolean call() {
                Intent i = shadowOf(activity).peekNextStartedActivity();
                return i != null && SubForumActivity.class.getName().equals(i.getComponent().getClassName());
            }
        });
    }

    @Test
    public void aBrowserCheckHandsBackCookies() throws Exception {
        open(null, null);
        // A forum-result event with an empty list and the flag set to true makes the home screen
        // start the browser check with the forum URL.
        EventHelper.getForumResult(new ArrayList<com.syledor.tapatalkpro.bean.Subforum>(), true);
        Intent check = startedOf(CloudFlareWebActivity.class);
        assertEquals(server.getUrl(), check.getStringExtra("url"));
        CloudFlareWebActivity web = Robolectric.buildActivity(CloudFlareWebActivity.class, check).setup().get();
        // Sets a cookie in the shared CookieManager for the forum URL, as the check page would.
        CookieManager.getInstance().setCookie(server.getUrl(), "cf_clearance=ok");
        WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // Calls the client's page-finished hook directly; the web screen then finishes, and its
        // result carries the cookie.
        shadowOf(view).getWebViewClient().onPageFinished(view, server.getUrl());
        assertTrue(web.isFinishing());
        // Hands the web screen's result back to the home screen as an activity result, which
        // should store the cookie in forumStatus.cookies.
        shadowOf(activity).receiveResult(check, Activity.RESULT_OK, shadowOf(web).getResultIntent());
        assertEquals("ok", activity.forumStatus.cookies.get("cf_clearance"));
    }

    @Test
    public void aBrokenOrUnpublishedSiteShowsItsErrorDialog() throws Exception {
        TapatalkForum broken = forum(null, null);
        // Nothing listens on port 1 of the loopback address, so connecting fails, and the forum is
        // also marked unpublished.
        broken.setUrl("http://127.0.0.1:1/");
        broken.setUnpublished(true);
        activity = Robolectric.buildActivity(SlidingMenuActivity.class, new Intent().putExtra("forum", broken))
                .setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                return d != null && d.isShowing();
            }
        });
        assertEquals(activity.getString(R.string.site_configuration_problem),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's positive button closes the home screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locationPromptAtMostEvery48HoursDrawerAndBack() throws Exception {
        // Location is turned off so that opening the screen asks for the permission.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        open(null, null);
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // One hour ago (3,600,000 ms) lies inside the 48-hour window, so the next open must not
        // ask again.
        PreferenceUtil.getPreferences(activity).edit()
                .putLong("last_request_location_time_mills", System.currentTimeMillis() - 3600000L).commit();
        open(null, null);
        // Each open builds a new activity, so its shadow has recorded no permission request unless
        // this open made one.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawerlayout);
        activity.toggleDrawer();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // The first Back closes the open drawer without leaving the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertFalse(activity.isFinishing());
        // The second Back, with the drawer closed, finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /** Runs the drawer's slide, which a drawn screen would advance frame by frame. */
    private static void settle(DrawerLayout drawer) {
        // 40 rounds of 25 ms give 1 s of looper time; computeScroll moves the drawer one step each
        // round, as a drawn frame would.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            drawer.computeScroll();
        }
    }

    @Test
    public void webPageTabItemsAndTheFloatingMenuBehaviour() throws Exception {
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("title", "Rules").putExtra("url", server.getUrl())).setup().get();
        assertEquals("Rules", web.getSupportActionBar().getTitle().toString());
        // The shadow records the URL the web view was asked to load.
        assertEquals(server.getUrl(), shadowOf(web.webView).getLastLoadedUrl());

        // Tab id 1029 is the one whose drawer entry opened SettingsActivity; its TabItem gives the
        // Settings name and a nonzero icon.
        TabItem settings = TabItem.getTabItem(web, 1029);
        assertEquals(web.getString(R.string.Settings), settings.getDisplayName());
        assertTrue(settings.getIconRes() != 0);

        open(null, null);
        FloatingActionMenu menu = (FloatingActionMenu) activity.findViewById(R.id.float_menu);
        // The behaviour is read from the floating menu's CoordinatorLayout layout params.
        SlidingMenuBehavior behavior = (SlidingMenuBehavior)
                ((CoordinatorLayout.LayoutParams) menu.getLayoutParams()).getBehavior();
        CoordinatorLayout layout = (CoordinatorLayout) activity.findViewById(R.id.coordinator);
        // Scrolling on in one direction lets the menu's animation run; a reversal stops it.
        menu.animate().translationY(200).setDuration(300).start();
        behavior.onNestedPreScroll(layout, menu, menu, 0, 10, new int[2]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The 300 ms animation runs to its end at 200 within the one second idled.
        assertEquals(200, menu.getTranslationY(), 0.01);
        menu.animate().translationY(0).setDuration(300).start();
        // Scrolling back with dy -10 reverses direction, so the new animation toward 0 stops and
        // translationY stays at 200.
        behavior.onNestedPreScroll(layout, menu, menu, 0, -10, new int[2]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(200, menu.getTranslationY(), 0.01);
    }
}
