/*
 * Gives settings tests a running DirectoryServer with a signed-in account, plus helpers that drive
 * preference screens under Robolectric. startSignedIn must run before post or info. It sets the
 * HostRedirect system property that routes HostRedirect.client() requests, and it stores the login
 * token in the AccountManager singleton that info reads back. stop clears that property. The
 * screen helpers start an activity, find its PreferenceFragment in content_frame, look up a
 * preference by title and click its list row. The main looper is idled after each step so queued
 * work runs before assertions.
 */
package com.syledor.tapatalkpro.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.example.directoryserver.DirectoryServer;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tools.net.HostRedirect;
import com.syledor.tools.net.NetRequestTask;
import com.tapatalk.chalkbucketcomforums.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Shared steps of the settings tests: directory stand-in with a signed-in account, screens, clicks. */
final class SettingsTestSupport {

    private SettingsTestSupport() {
    }

    /** Starts the directory stand-in, points the app at it and signs "dana" in (token saved by AccountManager). */
    static DirectoryServer startSignedIn() throws Exception {
        // Port 0 lets the server pick a free port, and getBaseUrl then reports the address it
        // chose.
        DirectoryServer dir = new DirectoryServer(0).start();
        System.setProperty(HostRedirect.PROPERTY, dir.getBaseUrl());
        Map<String, Object> login = new HashMap<>();
        login.put("username", "dana");
        login.put("password", "pw");
        // The data map of the login response is what AccountManager.save keeps, including the
        // token that info sends later.
        Map<String, Object> data = post(dir, "/v2/login", login);
        AccountManager.getInstance().save(data);
        return dir;
    }

    static void stop(DirectoryServer dir) {
        // Clearing the property undoes the redirect set in startSignedIn, so later requests are
        // not routed to a stopped server.
        System.clearProperty(HostRedirect.PROPERTY);
        dir.stop();
    }

    static Map<String, Object> post(DirectoryServer dir, String path, Map<String, Object> params) throws Exception {
        // Blocks on execute and returns only the data map of the parsed response, so callers never
        // see the success flag or message.
        return NetRequestTask.read(HostRedirect.client().newCall(
                NetRequestTask.buildPost(dir.getBaseUrl() + path, params)).execute()).getDataMap();
    }

    /** The account's info part ("push", "feed", "forums", "interests" flag) from the stand-in. */
    @SuppressWarnings("unchecked")
    static <T> T info(DirectoryServer dir, String flag, String key) throws Exception {
        Map<String, Object> p = new HashMap<>();
        p.put("token", AccountManager.getInstance().getToken());
        // A flag set to 1 asks the account info endpoint for that part. Because the cast to T is
        // unchecked, a wrong T fails only where the caller uses the value.
        p.put(flag, 1);
        return (T) post(dir, "/v2/account/info", p).get(key);
    }

    static TapatalkForum forum(int id, String name, int siteType) {
        TapatalkForum forum = new TapatalkForum(id, null, "http://forum" + id + ".example/");
        forum.setName(name);
        forum.setSiteType(siteType);
        forum.setUserId("7");
        return forum;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, and idle then runs any
        // main-looper work posted during those calls.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    static PreferenceFragment fragment(Activity activity) {
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Clicks the row of pref in the fragment's list, as a tap does. */
    static void click(PreferenceFragment fragment, Preference pref) {
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // This is an identity comparison, so the row must hold the very Preference object
            // passed in; an equal preference from another screen instance finds no row.
            if (adapter.getItem(i) == pref) {
                // A null view is enough for performItemClick to reach the list's item click
                // listener with the row position and id.
                list.performItemClick(null, i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no row for " + pref.getTitle());
    }

    /** The row titled title, searched through the categories. */
    static Preference byTitle(android.preference.PreferenceGroup group, String title) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference p = group.getPreference(i);
            // String.valueOf turns a null title into "null" instead of throwing, so untitled rows
            // are passed over unless the search title is "null".
            if (title.equals(String.valueOf(p.getTitle()))) {
                return p;
            }
            // Nested groups are searched depth first, so a match inside an earlier category wins
            // over a later top-level row.
            if (p instanceof android.preference.PreferenceGroup) {
                Preference found = byTitle((android.preference.PreferenceGroup) p, title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (bounded) until condition holds, running the main looper between checks. */
    static void await(Callable<Boolean> condition) throws Exception {
        // The loop makes at most 1200 checks 25 ms apart, roughly 30 seconds plus looper time,
        // before it fails.
        for (int i = 0; i < 1200; i++) {
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(25);
            // Idling between checks runs callbacks that background requests post to the main
            // thread, which the condition may depend on.
            idle();
        }
        throw new AssertionError("timed out");
    }
}
