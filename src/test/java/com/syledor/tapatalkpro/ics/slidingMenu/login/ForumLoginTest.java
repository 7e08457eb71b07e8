package com.syledor.tapatalkpro.ics.slidingMenu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.syledor.tapatalkpro.TestWait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ForumConfig;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.cache.ForumCache;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.tapatalk.chalkbucketcomforums.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** The forum login screen against the stand-in forum: log in, register, reset the password. */
@RunWith(RobolectricTestRunner.class)
public class ForumLoginTest {
    private ForumServer server;
    private ForumStatus status;

    @Before
    public void setUp() throws Exception {
        server = ForumServer.start(ForumSeed.testForum(), 0);
        TapatalkForum forum = new TapatalkForum(77, "php", server.getUrl());
        forum.setName("Test Forum");
        HashMap<String, Object> config = new HashMap<String, Object>();
        config.put("sso_register", "1");
        status = new ForumStatus();
        status.tapatalkForum = forum;
        status.setForumConfig(new ForumConfig(config));
        ConversationManager.getInstance().setForumStatus(status);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ForumLoginActivity open(boolean register) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumLoginActivity.class)
                .putExtra("tapatalk_forum_id", 77).putExtra("should_register", register);
        ForumLoginActivity activity = Robolectric.buildActivity(ForumLoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void clickOk(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void logIn(final ForumLoginActivity a, String name, String password) throws Exception {
        a.joinFragment.usernameEdit.setText(name);
        a.joinFragment.passwordEdit.setText(password);
        a.joinFragment.loginButton.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing() || ShadowToast.getTextOfLatestToast() != null;
            }
        });
    }

    @Test
    public void logInWithNameAndPassword() throws Exception {
        ForumLoginActivity a = open(false);
        ForumJoinFragment f = a.joinFragment;
        assertFalse(f.loginButton.isEnabled());
        f.usernameEdit.setText(ForumSeed.USER);
        assertFalse(f.loginButton.isEnabled());
        f.passwordEdit.setText(ForumSeed.USER_PASSWORD);
        assertTrue(f.loginButton.isEnabled());
        logIn(a, ForumSeed.USER, ForumSeed.USER_PASSWORD);
        assertTrue(a.isFinishing());
        assertTrue(status.isLogin());
        assertEquals(ForumSeed.USER, status.getUser());
        assertTrue(ForumCache.getForumStatus(a, status.getUrl()).isLogin());
    }

    @Test
    public void wrongPasswordShowsTheForumsMessage() throws Exception {
        ForumLoginActivity a = open(false);
        logIn(a, ForumSeed.USER, "wrong");
        assertEquals("Invalid username or password.", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(status.isLogin());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        ForumLoginActivity a = open(true);
        CustomRegisterFragment r = (CustomRegisterFragment) a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertNotNull(r);
        r.usernameEdit.setText("bob");
        r.emailEdit.setText("bob@mail.example");
        r.passwordEdit.setText("bob12345");
        r.registerButton.performClick();
        waitForToast("Check your email to activate your account.");
        assertEquals("bob", a.joinFragment.usernameEdit.getText().toString());
        assertNotNull(server.getState().findUser("bob"));
        // The account is activated from the mail, then the filled-in form logs in.
        server.getState().findUser("bob").verified = true;
        ShadowToast.reset();
        a.joinFragment.loginButton.performClick();
        waitFor(a::isFinishing);
        assertEquals("bob", status.getUser());
    }

    @Test
    public void registerFormChecks() throws Exception {
        ForumLoginActivity a = open(true);
        CustomRegisterFragment r = (CustomRegisterFragment) a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        r.registerButton.performClick();
        assertEquals(str(R.string.tapatalkid_usernameorpasswordoremail_empty), ShadowToast.getTextOfLatestToast());
        r.usernameEdit.setText("bob");
        r.emailEdit.setText("bob@mail.example");
        r.passwordEdit.setText("abc");
        r.registerButton.performClick();
        assertEquals(str(R.string.tapatalkid_password_lenght), ShadowToast.getTextOfLatestToast());
        r.passwordEdit.setText("abcd");
        r.emailEdit.setText("not-an-email");
        r.registerButton.performClick();
        assertEquals(str(R.string.tapatalkid_createaccount_error), ShadowToast.getTextOfLatestToast());
        // The forum refuses a taken name; the form stays.
        r.usernameEdit.setText(ForumSeed.USER);
        r.emailEdit.setText("other@mail.example");
        r.registerButton.performClick();
        waitForToast("That username is already taken.");
        assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void resetPasswordThenLogIn() throws Exception {
        HashMap<String, Object> account = new HashMap<String, Object>();
        account.put("au_id", 5);
        account.put("username", "appuser");
        account.put("token", "tok-5");
        AccountManager.getInstance().save(account);
        ForumLoginActivity a = open(false);
        a.joinFragment.usernameEdit.setText(ForumSeed.USER);
        a.joinFragment.onOptionsItemSelected(new RoboMenuItem(37378));
        shadowOf(Looper.getMainLooper()).idle();
        final ForgetPasswordFragment f = (ForgetPasswordFragment) a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals(ForumSeed.USER, f.usernameField.getText().toString());
        a.findViewById(R.id.forum_forget_pwd_reset_btn).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                return d != null && d.findViewById(R.id.reset_password) != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText pw = (EditText) dialog.findViewById(R.id.reset_password);
        EditText confirm = (EditText) dialog.findViewById(R.id.reset_confirm_password);
        clickOk(dialog);
        assertEquals(str(R.string.tapatalkid_usernameorpassword_empty), ShadowToast.getTextOfLatestToast());
        pw.setText("abc");
        confirm.setText("abc");
        clickOk(dialog);
        assertEquals(str(R.string.tapatalkid_password_lenght), ShadowToast.getTextOfLatestToast());
        pw.setText("newpass1");
        confirm.setText("newpass2");
        clickOk(dialog);
        assertEquals(str(R.string.tapatalkid_passwordandconfirm), ShadowToast.getTextOfLatestToast());
        confirm.setText("newpass1");
        clickOk(dialog);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "newpass1".equals(server.getState().findUser(ForumSeed.USER).password);
            }
        });
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        logIn(a, ForumSeed.USER, "newpass1");
        assertTrue(a.isFinishing());
    }
}
