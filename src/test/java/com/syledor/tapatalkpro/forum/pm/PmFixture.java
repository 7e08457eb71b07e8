/*
 * Starts a local ForumServer with the seeded forum and builds a ForumStatus for it by calling
 * get_config and then login through TapatalkEngine. The status is then registered with
 * ConversationManager. Tests open screens by FORUM_ID, read server state under its lock through
 * box() and messageId(), and call stop() at the end. Static helpers log in on a started login
 * screen and run Robolectric's main looper until a condition holds.
 */
package com.syledor.tapatalkpro.forum.pm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.example.forumserver.ForumState;
import com.syledor.tapatalkpro.bean.ForumConfig;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.ics.slidingMenu.login.ForumLoginActivity;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;
import com.tapatalk.chalkbucketcomforums.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;

/** The stand-in forum with a user signed in through the engine (get_config, login). */
public final class PmFixture {

    static final int FORUM_ID = 77;

    final ForumServer server;
    final ForumStatus status;

    PmFixture(String user, String password) throws Exception {
        server = ForumServer.start(ForumSeed.testForum(), 0);
        TapatalkForum forum = new TapatalkForum();
        forum.setId(FORUM_ID);
        forum.setUrl(server.getUrl());
        forum.setUserName(user);
        forum.setRawPassword(password);
        status = new ForumStatus();
        status.tapatalkForum = forum;
        // The status must already carry its forum when call runs, because the engine is built from
        // it; the config is fetched before the login.
        status.setForumConfig(new ForumConfig(call("get_config")));
        // The user name and password are sent as UTF-8 byte arrays.
        HashMap<String, Object> login = call("login", user.getBytes("UTF-8"), password.getBytes("UTF-8"));
        // Counts as logged in only when result is Boolean TRUE, so a missing key gives false; a
        // missing user_id becomes the string "null".
        status.setLogin(Boolean.TRUE.equals(login.get("result")));
        status.setUserId(String.valueOf(login.get("user_id")));
        status.setUser(user);
        status.setCurrentUserName(user);
        status.setCanSendPm(Boolean.TRUE.equals(login.get("can_send_pm")));
        ConversationManager.getInstance().setForumStatus(status);
    }

    @SuppressWarnings("unchecked")
    HashMap<String, Object> call(String method, Object... params) {
        // answer[0] is read right after call returns. If the listener has not run by then,
        // getResponse is called on null and throws a NullPointerException.
        final EngineResponse[] answer = new EngineResponse[1];
        new TapatalkEngine(new EngineResponseListener() {
            @Override
            public void onEngineResponse(EngineResponse response) {
                answer[0] = response;
            }
        }, status, RuntimeEnvironment.getApplication(), TapatalkEngine.CallMethod.SNC)
                .call(method, new ArrayList<Object>(Arrays.asList(params)));
        return (HashMap<String, Object>) answer[0].getResponse();
    }

    ForumState state() {
        return server.getState();
    }

    /** The box entries of a user, as "boxId:state:subject". */
    ArrayList<String> box(String userName) {
        ArrayList<String> list = new ArrayList<String>();
        // Holds the state's lock while iterating, the same lock lastInboxSubject takes.
        synchronized (state()) {
            for (ForumState.BoxEntry e : state().findUser(userName).box) {
                list.add(e.boxId + ":" + e.state + ":" + state().messages.get(e.messageId).subject);
            }
        }
        return list;
    }

    /** The id of the message with this subject. */
    String messageId(String subject) {
        // Returns the first match in the map's iteration order, or null if no message has this
        // subject.
        synchronized (state()) {
            for (ForumState.Message m : state().messages.values()) {
                if (subject.equals(m.subject)) {
                    return m.id;
                }
            }
        }
        return null;
    }

    void stop() {
        server.stop();
    }

    /** Logs in on the forum login screen that from has just started, typing and tapping. */
    public static void logInOnStartedScreen(Activity from, String name, String password) throws Exception {
        // The login screen must be the next activity that from started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        final ForumLoginActivity login = Robolectric.buildActivity(ForumLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.forum_login_username_et)).setText(name);
        ((EditText) login.findViewById(R.id.forum_login_password_et)).setText(password);
        login.findViewById(R.id.forum_login_btn).performClick();
        await(login::isFinishing);
    }

    /** Runs the main looper until done is true (at most 30 s). */
    static void await(Callable<Boolean> done) throws Exception {
        // Checks the condition before each idle, so one that is already true returns at once.
        // After 1200 × 25 ms = 30 s it returns silently, so callers assert afterwards.
        for (int i = 0; i < 1200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
