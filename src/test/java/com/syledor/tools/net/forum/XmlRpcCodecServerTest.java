/*
 * Tests XmlRpcCodec against a ForumServer seeded with the test forum, over real HTTP to its
 * endpoint. call encodes a method call, posts it, decodes the response, and keeps the session
 * cookie from Set-Cookie in a field that later calls send back. Calls within one test therefore
 * share a session and depend on their order. One test logs in, reads the forum tree and posts a
 * topic; the other checks that an unknown method comes back as an XmlRpcFault.
 */
package com.syledor.tools.net.forum;

import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The codec against the stand-in forum over real HTTP on 127.0.0.1. */
public class XmlRpcCodecServerTest {

    private ForumServer server;
    /**
     * Null until a response sets a cookie. JUnit 4 builds a new instance for each test method, so
     * each test starts without a session.
     */
    private String cookie;

    @Before
    public void setUp() throws Exception {
        server = ForumServer.start(ForumSeed.testForum(), 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Object call(String method, Object... params) throws Exception {
        // Each call opens a new connection, so the session survives between calls only through the
        // cookie field.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getEndpointUrl()).openConnection();
        // With output enabled, HttpURLConnection sends the body as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml");
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        List<Object> list = Arrays.asList(params);
        try (OutputStream out = c.getOutputStream()) {
            out.write(XmlRpcCodec.encodeCallBytes(method, list));
        }
        // Reading a header sends the request and waits for the response headers, so the body must
        // already be written.
        String setCookie = c.getHeaderField("Set-Cookie");
        if (setCookie != null) {
            // Keeps only the name=value part and drops attributes such as Path.
            cookie = setCookie.split(";")[0];
        }
        try (InputStream in = c.getInputStream()) {
            // A fault response surfaces here as XmlRpcFault, which is what faultIsThrown expects.
            return XmlRpcCodec.decodeResponse(in);
        }
    }

    @Test
    public void loginThenGetForum() throws Exception {
        // Credentials are sent as byte arrays, and text fields such as result_text and username
        // come back as byte arrays as well.
        HashMap<?, ?> bad = (HashMap<?, ?>) call("login", "alice".getBytes(), "wrong".getBytes());
        assertFalse((Boolean) bad.get("result"));
        assertTrue(((byte[]) bad.get("result_text")).length > 0);

        HashMap<?, ?> login = (HashMap<?, ?>) call("login", "alice".getBytes(), "alice123".getBytes());
        assertTrue((Boolean) login.get("result"));
        assertArrayEquals("alice".getBytes(), (byte[]) login.get("username"));
        // The successful login set a session cookie, which the calls below reuse.
        assertNotNull(cookie);

        Object[] forums = (Object[]) call("get_forum", Boolean.TRUE);
        assertEquals(1, forums.length);
        HashMap<?, ?> category = (HashMap<?, ?>) forums[0];
        assertEquals("Test Forum", new String((byte[]) category.get("forum_name"), "UTF-8"));
        assertEquals(Boolean.TRUE, category.get("sub_only"));
        Object[] children = (Object[]) category.get("child");
        // The category holds three child forums, and the first has id "2", given as a string.
        assertEquals(3, children.length);
        HashMap<?, ?> general = (HashMap<?, ?>) children[0];
        assertEquals("2", general.get("forum_id"));
        assertEquals("General Discussion", new String((byte[]) general.get("forum_name"), "UTF-8"));

        // Logged in, alice can post, and the new topic shows up in the forum's list.
        HashMap<?, ?> created = (HashMap<?, ?>) call("new_topic", "2", "Über <tags> & more".getBytes("UTF-8"), "Body".getBytes());
        assertTrue((Boolean) created.get("result"));
        // Asks for topics 0 to 19; the new topic brings the total to 3 and is listed first.
        HashMap<?, ?> topics = (HashMap<?, ?>) call("get_topic", "2", 0, 19);
        assertEquals(3, topics.get("total_topic_num"));
        HashMap<?, ?> first = (HashMap<?, ?>) ((Object[]) topics.get("topics"))[0];
        assertEquals(created.get("topic_id"), first.get("topic_id"));
        assertEquals("Über <tags> & more", new String((byte[]) first.get("topic_title"), "UTF-8"));
        // Date values decode to java.util.Date.
        assertTrue(first.get("last_reply_time") instanceof java.util.Date);
    }

    @Test
    public void faultIsThrown() throws Exception {
        try {
            // Parameters of several types are sent (int, double, boolean, date, array and struct),
            // so they are encoded before the server rejects the method.
            call("no_such_method", 1, 2.5, Boolean.FALSE, new java.util.Date(0L), new Object[]{"a"}, new HashMap<String, Object>());
            fail("expected a fault");
        } catch (XmlRpcFault fault) {
            assertEquals(ForumServer.FAULT_UNKNOWN_METHOD, fault.getFaultCode());
            assertTrue(fault.getFaultString().contains("no_such_method"));
        }
    }
}
