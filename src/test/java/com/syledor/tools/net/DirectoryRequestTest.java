/*
 * Runs a directory request sequence on the plain JVM. Requests addressed to the public host names
 * reach the local DirectoryServer through the HostRedirect system property, and each response is
 * parsed into an ApiResponse. The single test signs in, checks a rejected password, follows a
 * forum and reads it back from account info, marks two notifications read, and signs out. setUp
 * starts a fresh server on a free port, and tearDown clears the property before stopping it.
 */
package com.syledor.tools.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.directoryserver.DirectoryServer;
import com.syledor.tapatalkpro.net.ApiResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The request path without Android: placeholder URL -> host setting -> directory stand-in -> ApiResponse. */
public class DirectoryRequestTest {

    private DirectoryServer server;

    @Before
    public void setUp() throws Exception {
        server = new DirectoryServer(0).start();
        // While the property is set, requests made through HostRedirect.client() go to this base
        // URL.
        System.setProperty(HostRedirect.PROPERTY, server.getBaseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(HostRedirect.PROPERTY);
        server.stop();
    }

    private static ApiResponse post(String url, Map<String, Object> params) throws Exception {
        // Blocks on execute and parses the response whether or not it succeeded, so tests can
        // inspect failures too.
        return NetRequestTask.read(HostRedirect.client().newCall(NetRequestTask.buildPost(url, params)).execute());
    }

    @Test
    public void signInFollowAndMarkNotificationsRead() throws Exception {
        Map<String, Object> login = new HashMap<>();
        login.put("username", "carol");
        login.put("password", "secret");
        ApiResponse signedIn = post("https://sso.app.example/v2/login", login);
        assertTrue(signedIn.isSuccess());
        String token = (String) signedIn.getDataMap().get("token");
        assertEquals("carol", signedIn.getDataMap().get("username"));

        // Reuses the same map with only the password changed.
        login.put("password", "wrong");
        ApiResponse rejected = post("https://sso.app.example/v2/login", login);
        assertFalse(rejected.isSuccess());
        assertEquals("wrong password", rejected.getMessage());

        Map<String, Object> auth = new HashMap<>();
        auth.put("token", token);
        auth.put("fid", 2);
        assertTrue(post("https://search.app.example/api/user/forums/follow", auth).isSuccess());
        // The same params with forums=1 added ask the info endpoint for the list of followed
        // forums.
        auth.put("forums", 1);
        List<?> forums = (List<?>) post("https://sso.app.example/v2/account/info", auth).getDataMap().get("forums");
        assertEquals(1, forums.size());
        // Forum 2 is named "Garden Talk" in the server's data.
        assertEquals("Garden Talk", ((Map<?, ?>) forums.get(0)).get("name"));

        server.addNotification("carol", "reply", "New reply", 2);
        server.addNotification("carol", "like", "Liked", 2);
        ApiResponse read = post("https://search.app.example/api/notification/all/read", auth);
        // Both notifications were unread, so the server reports 2 updated.
        assertEquals(2, read.getDataMap().get("updated"));
        Map<String, Object> list = post("https://search.app.example/api/notification/list", auth).getDataMap();
        assertEquals(0, list.get("unread"));
        // The first listed notification now shows as read.
        assertEquals(true, ((Map<?, ?>) ((List<?>) list.get("notifications")).get(0)).get("read"));

        assertTrue(post("https://sso.app.example/v2/signout", auth).isSuccess());
        // After sign-out the same token is refused.
        assertFalse(post("https://sso.app.example/v2/account", auth).isSuccess());
    }
}
