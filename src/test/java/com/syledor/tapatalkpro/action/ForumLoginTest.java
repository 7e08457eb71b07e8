/*
 * Tests the forum engine and the config, login and logout actions against a local forum server
 * started fresh for each test. Every callback writes its answer into the shared result array, and
 * await idles the main looper until the first slot is filled. Assertions then compare the answers
 * with the server's own session table, checking that sessions are created, sent back and ended.
 */
package com.syledor.tapatalkpro.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;

/** The engine and the forum login against the stand-in forum site. */
@RunWith(RobolectricTestRunner.class)
public class ForumLoginTest {

    private ForumServer server;
    private Context context;
    /**
     * result[0] is both the answer and the done flag for await; result[1] holds the second value
     * of a failure.
     */
    private final Object[] result = new Object[2];

    @Before
    public void setUp() throws Exception {
        // A new server per test gives each test an empty session table.
        server = ForumServer.start(ForumSeed.testForum(), 0);
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the forum record the actions use: a fixed id, with the url and credentials from the
     * caller.
     */
    private TapatalkForum forum(String url, String user, String password) {
        TapatalkForum forum = new TapatalkForum();
        forum.setId(77);
        forum.setUrl(url);
        forum.setUserName(user);
        forum.setRawPassword(password);
        return forum;
    }

    /**
     * Polls up to 1200 × 25 ms = 30 s, idling the main looper so callbacks posted there run.
     * result[0] must be cleared before reusing it.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 1200 && result[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", result[0]);
    }

    private ForumStatusCallback statusCallback() {
        return new ForumStatusCallback() {
            @Override
            public void onForumStatusLoaded(ForumStatus status) {
                result[0] = status;
            }

            @Override
            public void onForumStatusFailed(boolean networkError, String message) {
                // networkError is stored as a non-null Boolean, so a failure also ends await.
                result[0] = networkError;
                result[1] = message;
            }
        };
    }

    @Test
    public void configAndLoginKeepTheSession() throws Exception {
        new ForumConfigFetcher(context, forum(server.getUrl(), ForumSeed.USER, ForumSeed.USER_PASSWORD))
                .fetch(true, statusCallback());
        await();
        ForumStatus status = (ForumStatus) result[0];
        assertTrue(status.isLogin());
        assertFalse(status.loginExpire);
        assertEquals(ForumSeed.USER, status.getUser());
        assertEquals(4, status.getApiLevel());
        // The session id comes from the cookie stored on the status, and is checked against the
        // server's table.
        String session = (String) status.cookies.get(ForumServer.SESSION_COOKIE);
        assertTrue(server.getState().sessions.containsKey(session));

        // The cookie goes back: logging out ends the server's session.
        result[0] = null;
        new ForumUnsignAction(context, status).run(true, false, false, new ActionCallBack() {
            @Override
            public void doAction(ForumStatus forumStatus) {
                result[0] = forumStatus;
            }

            @Override
            public void onError(String errorMsg) {
                result[0] = errorMsg;
            }
        });
        await();
        // The session is gone only if the logout request carried the cookie from the login.
        assertFalse(server.getState().sessions.containsKey(session));
        assertFalse(status.isLogin());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        ForumStatus status = new ForumStatus(context);
        status.tapatalkForum = forum(server.getUrl(), null, null);
        new ForumUserLoginAction(context, status, TapatalkEngine.CallMethod.SNC).login(ForumSeed.USER, "wrong",
                new LoginListener() {
                    @Override
                    public void onLoginSuccess(ForumStatus forumStatus) {
                        result[0] = "success";
                    }

                    @Override
                    public void onLoginFailed(String errorMessage, String code, boolean networkError) {
                        result[0] = errorMessage;
                        result[1] = networkError;
                    }
                });
        // Asserted right after login with no await, so the listener must already have run before
        // login returned.
        assertEquals("Invalid username or password.", result[0]);
        assertEquals(false, result[1]);
        assertFalse(status.isLogin());
        // An empty table shows that the refused login created no session.
        assertTrue(server.getState().sessions.isEmpty());
    }

    @Test
    public void faultGivesAnUnsuccessfulResponse() throws Exception {
        ForumStatus status = new ForumStatus(context);
        status.tapatalkForum = forum(server.getUrl(), null, null);
        new TapatalkEngine(new EngineResponseListener() {
            @Override
            public void onEngineResponse(EngineResponse response) {
                result[0] = response;
            }
        }, status, context).call("no_such_method", new ArrayList<Object>());
        await();
        EngineResponse response = (EngineResponse) result[0];
        // The unknown method's fault becomes an unsuccessful response carrying the method name,
        // the server's fault code and its message.
        assertFalse(response.isSuccess());
        assertEquals("no_such_method", response.getMethod());
        assertEquals(ForumServer.FAULT_UNKNOWN_METHOD, response.getFaultCode());
        assertTrue(response.getErrorMessage().contains("Unknown method"));
    }

    @Test
    public void noNetworkFailsTheConfig() throws Exception {
        int port;
        // Binds a free port and closes the socket at once, so the fetch then connects to a port
        // where nothing listens.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        new ForumConfigFetcher(context, forum("http://127.0.0.1:" + port, null, null)).fetch(false, statusCallback());
        await();
        // true in result[0] is the networkError flag, showing the failure was reported as a
        // network error.
        assertEquals(true, result[0]);
        assertNotNull(result[1]);
    }
}
