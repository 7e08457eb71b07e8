package com.syledor.tapatalkpro.activity.directory.ics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.example.directoryserver.DirectoryServer;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.directory.search.SearchTestSupport;
import com.syledor.tapatalkpro.onboarding.OnboardingPrefs;
import com.syledor.tools.net.HostRedirect;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Starts the launcher against the stand-in directory server; shared by the home screen's tests. */
public abstract class EntryTestBase {

    DirectoryServer dir;
    Context context;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        dir = new DirectoryServer(0);
        dir.start();
        System.setProperty(HostRedirect.PROPERTY, dir.getBaseUrl());
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        AccountManager.init(context); // both hold the application statically
        new FollowManager().clearFollows(context);
    }

    @After
    public void tearDown() {
        new FollowManager().clearFollows(context); // leave no followed forums to later tests
        dir.stop();
        System.clearProperty(HostRedirect.PROPERTY);
    }

    /** Runs the main looper until done holds (30 s at most: a busy machine answers slowly). */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForRequests() throws Exception {
        SearchTestSupport.waitForRequests();
    }

    /** The activity class the manifest names as MAIN/LAUNCHER. */
    Class<? extends Activity> launcher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        return Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
    }

    AccountEntryActivity start(Intent intent) throws Exception {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(launcher(), intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (AccountEntryActivity) c.get();
    }

    /** Signs up on the directory through onboarding's hand-over and the home screen's sign-in. */
    AccountEntryActivity signedIn(String name) throws Exception {
        OnboardingPrefs.getPrefs(context).edit().putString(OnboardingPrefs.KEY_USERNAME, name)
                .putString(OnboardingPrefs.KEY_PASSWORD, "secret").commit();
        final AccountEntryActivity a = start(new Intent().putExtra("fromOnboarding", true));
        waitFor(() -> AccountManager.getInstance().isActive());
        waitForRequests(); // the start's other answers (sync, session renewal) also store the account
        return a;
    }

    /** The next started activity of that class (skipping others), or null. */
    static Intent nextStarted(Activity a, String className) {
        Intent next = shadowOf(a).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !className.equals(next.getComponent().getClassName()))) {
            next = shadowOf(a).getNextStartedActivity();
        }
        return next;
    }
}
