package com.syledor.tapatalkpro.ics.slidingMenu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.example.directoryserver.DirectoryServer;
import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.syledor.tapatalkpro.TestWait;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.forum.thread.ThreadActivity;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tools.net.HostRedirect;
import com.tapatalk.chalkbucketcomforums.R;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Callable;

/** Login routes that start on the forum home screen: saved account, native login, picker, register, prefetch. */
@RunWith(RobolectricTestRunner.class)
public class LoginRoutesTest {
    private ForumServer server;
    private DirectoryServer dir;
    private SlidingMenuActivity home;

    @Before
    public void setUp() throws Exception {
        server = ForumServer.start(ForumSeed.testForum(), 0);
        dir = new DirectoryServer(0).start();
        System.setProperty(HostRedirect.PROPERTY, dir.getBaseUrl());
        AccountManager.init(org.robolectric.RuntimeEnvironment.getApplication());
        AccountManager.getInstance().clear();
    }

    @After
    public void tearDown() throws Exception {
        TestWait.waitForCalls();
        System.clearProperty(HostRedirect.PROPERTY);
        AccountManager.getInstance().clear();
        dir.stop();
        server.stop();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.call());
    }

    /** The forum home screen of the stand-in forum, as a guest. */
    private SlidingMenuActivity openHome() throws Exception {
        TapatalkForum forum = new TapatalkForum();
        forum.setId(77);
        forum.setName("Test Forum");
        forum.setUrl(server.getUrl());
        home = Robolectric.buildActivity(SlidingMenuActivity.class, new Intent().putExtra("forum", forum)).setup().get();
        await(() -> tabCount() > 0);
        return home;
    }

    private int tabCount() {
        return ((TabLayout) home.findViewById(R.id.tablayout)).getTabCount();
    }

    private Intent awaitStarted(final Class<?> screen) throws Exception {
        final Intent[] started = new Intent[1];
        await(() -> {
            Intent i = shadowOf(home).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(screen.getName())) {
                started[0] = i;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** Signs in to the app's account on the directory stand-in, as the app keeps it. */
    private void signIn(String name) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(dir.getBaseUrl() + "/v2/login")
                .post(new FormBody.Builder().add("username", name).add("password", "pw").build()).build())
                .execute().body().string();
        Map<String, Object> account = ApiResponse.parse(body).getDataMap();
        AccountManager.getInstance().save(account);
    }

    @Test
    public void menuLoginUsesTheSavedAccountAndConfirmsTheEmailOnce() throws Exception {
        openHome();
        home.forumStatus.tapatalkForum.setUserName(ForumSeed.USER);
        home.forumStatus.tapatalkForum.setRawPassword(ForumSeed.USER_PASSWORD);
        signIn("carol");
        assertFalse(PreferenceUtil.getPreferences(home).getBoolean("byo_has_confirm_silent_email", false));
        home.onOptionsItemSelected(new RoboMenuItem(1002));
        // The login event reaches the home screen, which reloads with the member tabs.
        await(() -> home.forumStatus.isLogin() && tabCount() > 2
                && PreferenceUtil.getPreferences(home).getBoolean("byo_has_confirm_silent_email", false));
        assertEquals(ForumSeed.USER, home.forumStatus.getUser());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aWrongSavedPasswordFailsWithoutLoggingIn() throws Exception {
        openHome();
        home.forumStatus.tapatalkForum.setUserName(ForumSeed.USER);
        home.forumStatus.tapatalkForum.setRawPassword("wrong");
        home.onOptionsItemSelected(new RoboMenuItem(1002));
        await(() -> home.forumStatus.loginExpire);
        assertFalse(home.forumStatus.isLogin());
        assertEquals(2, tabCount());
    }

    @Test
    public void nativeLoginOpensTheReportedTopicWithTheWelcome() throws Exception {
        openHome();
        String topicId = server.getState().topics.keySet().iterator().next();
        LoginParams params = new LoginParams();
        params.nativeLogin = true;
        params.username = ForumSeed.USER;
        params.password = ForumSeed.USER_PASSWORD;
        params.topicId = topicId;
        LoginHelper.create2(home).loginWithParams(home.forumStatus, params, null);
        Intent thread = awaitStarted(ThreadActivity.class);
        assertTrue(home.forumStatus.isLogin());
        assertEquals(topicId, thread.getStringExtra("topic_id"));
        assertTrue(thread.getBooleanExtra("force_view_thread", false));
        ThreadActivity t = Robolectric.buildActivity(ThreadActivity.class, thread).setup().get();
        ForceJoinDialogFragment welcome = (ForceJoinDialogFragment) t.getSupportFragmentManager().findFragmentByTag("dailog");
        assertNotNull(welcome);
        TextView title = (TextView) welcome.getDialog().findViewById(R.id.titletext);
        assertEquals(t.getString(R.string.forceview_welcome), title.getText().toString());
    }

    private ListView showPicker() {
        LoginHelper.create2(home).login(home.forumStatus);
        shadowOf(Looper.getMainLooper()).idle();
        LoginOptionsDialog picker = (LoginOptionsDialog) home.getFragmentManager().findFragmentByTag("Dialog");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        assertEquals("Test Forum", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        return dialog.getListView();
    }

    @Test
    public void pickerOpensLoginOrRegisterOrNothing() throws Exception {
        openHome();
        ListView rows = showPicker();
        assertEquals(3, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        Intent login = awaitStarted(ForumLoginActivity.class);
        assertFalse(login.getBooleanExtra("should_register", false));

        rows = showPicker();
        rows.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());

        rows = showPicker();
        rows.performItemClick(null, 1, 1);
        Intent register = awaitStarted(ForumLoginActivity.class);
        assertTrue(register.getBooleanExtra("should_register", false));
        assertNotNull(register.getSerializableExtra("account_info"));
        assertNotNull(home.prefetchAccountInfo);
    }

    @Test
    public void registerMenuChecksTheForumThenPrefetchesTheFields() throws Exception {
        server.getState().nativeRegister = false;
        openHome();
        home.onOptionsItemSelected(new RoboMenuItem(1026));
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.forum_sso_register_disable_tip),
                ((TextView) gate.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());

        server.getState().nativeRegister = true;
        openHome();
        server.getState().addRegisterField("country", "Country", "drop", "US=United States|DE=Germany", "");
        server.getState().addRegisterField("langs", "Languages", "cbox", "en=English|de=German|fr=French", "en|fr");
        PreferenceUtil.getPreferences(home).edit().putString("tapatalk_gender", "Female").apply();
        home.onOptionsItemSelected(new RoboMenuItem(1026));
        Intent register = awaitStarted(ForumLoginActivity.class);
        assertTrue(register.getBooleanExtra("should_register", false));
        PrefetchAccountInfo info = (PrefetchAccountInfo) register.getSerializableExtra("account_info");
        assertFalse(info.hasUser);
        HashMap<String, String> values = new HashMap<String, String>();
        for (CustomRegisterField f : info.customFields) {
            values.put(f.key, f.prefetchValue);
        }
        assertEquals("f", values.get("gender"));
        assertEquals("US", values.get("country"));
        assertEquals(new HashSet<String>(Arrays.asList("en", "fr")),
                new HashSet<String>(Arrays.asList(values.get("langs").split(","))));
    }

    @Test
    public void signingInToTheAppLooksUpItsForumAccount() throws Exception {
        openHome();
        ConversationManager.getInstance().setForumStatus(home.forumStatus);
        Intent intent = new Intent(home, ForumLoginActivity.class).putExtra("tapatalk_forum_id", 77);
        ActivityController<ForumLoginActivity> c = Robolectric.buildActivity(ForumLoginActivity.class, intent).setup();
        final ForumJoinFragment f = c.get().joinFragment;
        assertNull(f.accountInfo);
        signIn(ForumSeed.USER);
        c.pause().resume();
        await(() -> f.accountInfo != null);
        assertTrue(f.accountInfo.hasUser);
        assertTrue(f.hasUser);
        assertEquals(2, f.accountInfo.customFields.size());
        // Without Play services the Smart Lock client never connects.
        assertNotNull(c.get().credentialClient);
        assertFalse(c.get().credentialClient.isConnected());
        // The auto-managed client shows Play services' own error dialog; no saved name fills the form.
        assertNotNull(c.get().getSupportFragmentManager().findFragmentByTag("GooglePlayServicesErrorDialog"));
        assertEquals("", f.usernameEdit.getText().toString());
    }
}
