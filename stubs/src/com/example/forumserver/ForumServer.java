// Stand-in for a forum site's XML-RPC plugin endpoint (a server that cannot be had here): ForumServer.
package com.example.forumserver;

import com.example.forumserver.ForumState.BoxEntry;
import com.example.forumserver.ForumState.ConvMessage;
import com.example.forumserver.ForumState.Conversation;
import com.example.forumserver.ForumState.Forum;
import com.example.forumserver.ForumState.Message;
import com.example.forumserver.ForumState.Post;
import com.example.forumserver.ForumState.RegisterField;
import com.example.forumserver.ForumState.Session;
import com.example.forumserver.ForumState.Topic;
import com.example.forumserver.ForumState.User;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a forum site's XML-RPC plugin endpoint: a forum the app opens (TapatalkEngine over
 * OkForumHttpUtils) can't be had here, so this plain-Java server keeps a forum's state in memory
 * ({@link ForumState}, seeded by {@link ForumSeed}) and answers the XML-RPC methods the app sends,
 * on 127.0.0.1. It answers POSTs on any path; the app's endpoint is {@link #getEndpointUrl()}
 * (&lt;forum url&gt;/mobiquo/mobiquo.php). The session travels in the cookie {@link #SESSION_COOKIE}.
 * Texts in results are base64 (byte[]), ids are strings, counts ints, times dateTime values.
 * Unknown methods and malformed calls answer a fault.
 * <p>
 * In-process: {@code ForumServer s = ForumServer.start(ForumSeed.testForum(), 0); ... s.stop();}
 * Command line: {@code java com.example.forumserver.ForumServer [port]} (default 8090).
 */
public class ForumServer {

    public static final String SESSION_COOKIE = "forum_session";
    public static final String ENDPOINT_PATH = "/mobiquo/mobiquo.php";

    /** Fault codes. */
    public static final int FAULT_UNKNOWN_METHOD = 1, FAULT_BAD_REQUEST = 2;

    private final ForumState state;
    private final HttpServer http;
    /** A test's hold on the next answer to one method (holdNextAnswer), and whether one waits now. */
    private String heldMethod;
    private CountDownLatch heldGate;
    private volatile boolean holding;

    private ForumServer(ForumState state, HttpServer http) {
        this.state = state;
        this.http = http;
    }

    /** Starts serving the state on 127.0.0.1:port (0 picks a free port). */
    public static ForumServer start(ForumState state, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final ForumServer server = new ForumServer(state, http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The forum url, e.g. http://127.0.0.1:8090 */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public String getEndpointUrl() {
        return getUrl() + ENDPOINT_PATH;
    }

    public ForumState getState() {
        return state;
    }

    /**
     * Holds the next answer to method until gate is counted down (at most 30 s), while other calls
     * are answered meanwhile: a test's way to make two answers arrive in the order it chooses.
     */
    public synchronized void holdNextAnswer(String method, CountDownLatch gate) {
        heldMethod = method;
        heldGate = gate;
    }

    /** Whether a held answer is waiting now. */
    public boolean isHolding() {
        return holding;
    }

    private synchronized CountDownLatch takeHold(String method) {
        CountDownLatch gate = method.equals(heldMethod) ? heldGate : null;
        if (gate != null) {
            heldMethod = null;
            holding = true;
        }
        return gate;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        ForumServer server = start(ForumSeed.testForum(), port);
        System.out.println("Stand-in forum \"" + server.state.siteName + "\" at " + server.getEndpointUrl());
    }

    private void handle(final HttpExchange ex) throws IOException {
        byte[] body;
        String setCookie = null;
        CountDownLatch gate = null;
        try {
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                body = XmlRpcWire.writeFault(FAULT_BAD_REQUEST, "XML-RPC needs POST");
            } else {
                XmlRpcWire.Call call = XmlRpcWire.readCall(ex.getRequestBody());
                Request req = new Request(call.params);
                synchronized (state) {
                    req.session = state.sessions.get(cookie(ex, SESSION_COOKIE));
                    if (req.session != null) {
                        req.session.lastSeen = System.currentTimeMillis();
                        req.user = state.userById(req.session.userId);
                    }
                    Object result = dispatch(call.method, req);
                    body = result == null ? XmlRpcWire.writeFault(FAULT_UNKNOWN_METHOD, "Unknown method " + call.method)
                            : XmlRpcWire.writeResponse(result);
                    if (req.newSession != null) {
                        setCookie = SESSION_COOKIE + "=" + req.newSession + "; Path=/";
                    }
                }
                gate = takeHold(call.method);
            }
        } catch (Exception e) {
            body = XmlRpcWire.writeFault(FAULT_BAD_REQUEST, "Bad request: " + e);
        }
        if (gate != null) {
            // answered from another thread, so the server goes on answering other calls meanwhile
            final CountDownLatch held = gate;
            final byte[] heldBody = body;
            final String heldCookie = setCookie;
            new Thread(() -> {
                try {
                    held.await(30, TimeUnit.SECONDS);
                    answer(ex, heldBody, heldCookie);
                } catch (Exception ignored) {
                } finally {
                    holding = false;
                }
            }).start();
            return;
        }
        answer(ex, body, setCookie);
    }

    private static void answer(HttpExchange ex, byte[] body, String setCookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        if (setCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", setCookie);
        }
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    /** One call: its params, the caller's session and user (null for a guest). */
    private static final class Request {
        final Object[] params;
        Session session;
        User user;
        String newSession;

        Request(Object[] params) {
            this.params = params;
        }

        boolean has(int i) {
            return i < params.length && params[i] != null;
        }

        String str(int i) {
            return has(i) ? text(params[i]) : null;
        }

        int integer(int i, int def) {
            if (!has(i)) {
                return def;
            }
            Object o = params[i];
            if (o instanceof Integer) {
                return (Integer) o;
            }
            try {
                return Integer.parseInt(text(o).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean bool(int i, boolean def) {
            if (!has(i)) {
                return def;
            }
            Object o = params[i];
            return o instanceof Boolean ? (Boolean) o : "1".equals(text(o)) || "true".equalsIgnoreCase(text(o));
        }

        List<String> strings(int i) {
            List<String> list = new ArrayList<>();
            if (has(i)) {
                if (params[i] instanceof Object[]) {
                    for (Object o : (Object[]) params[i]) {
                        list.add(text(o));
                    }
                } else {
                    list.add(text(params[i]));
                }
            }
            return list;
        }
    }

    static String text(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof byte[]) {
            return new String((byte[]) o, StandardCharsets.UTF_8);
        }
        return o.toString();
    }

    static byte[] b(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }

    static HashMap<String, Object> result(boolean ok, String text) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("result", ok);
        map.put("result_text", b(text));
        return map;
    }

    private static final HashMap<String, Object> NOT_LOGGED_IN = result(false, "You must be logged in to do that.");

    private Object dispatch(String method, Request r) {
        switch (method) {
            case "get_config": return getConfig();
            case "login": return login(r);
            case "logout_user": return logout(r);
            case "register": return register(r);
            case "prefetch_account": return prefetchAccount(r);
            case "forget_password": return forgetPassword(r);
            case "update_password": return updatePassword(r);
            case "get_user_info": return getUserInfo(r);
            case "get_online_users": return getOnlineUsers();
            case "get_inbox_stat": return getInboxStat(r);
            case "get_forum": return getForum(r);
            case "get_topic": return getTopic(r);
            case "get_thread": return getThread(r);
            case "new_topic": return newTopic(r);
            case "reply_post": return replyPost(r);
            case "get_unread_topic": return topicList(r, "unread", 0);
            case "get_subscribed_topic": return topicList(r, "subscribed", 0);
            case "get_participated_topic": return topicList(r, "participated", 1);
            case "subscribe_topic": return subscribe(r, true, true);
            case "unsubscribe_topic": return subscribe(r, true, false);
            case "subscribe_forum": return subscribe(r, false, true);
            case "unsubscribe_forum": return subscribe(r, false, false);
            case "get_subscribed_forum": return getSubscribedForum(r);
            case "mark_all_as_read": return markAllAsRead(r);
            case "search_topic": return search(r, false);
            case "search_post": return search(r, true);
            case "get_box_info": return getBoxInfo(r);
            case "get_box": return getBox(r);
            case "get_message": return getMessage(r);
            case "get_quote_pm": return getQuotePm(r);
            case "create_message": return createMessage(r);
            case "delete_message": return deleteMessage(r);
            case "mark_pm_unread": return markPmUnread(r);
            case "report_pm": return reportPm(r);
            case "get_conversations": return getConversations(r);
            case "get_conversation": return getConversation(r);
            case "new_conversation": return newConversation(r);
            case "reply_conversation": return replyConversation(r);
            case "delete_conversation": return deleteConversation(r);
            case "mark_conversation_unread": return markConversationUnread(r);
            default: return null;
        }
    }

    // ---- site and account ----

    private Object getConfig() {
        HashMap<String, Object> m = new HashMap<>();
        m.put("sys_version", "stand-in 1.0");
        m.put("version", "stand-in_1.0");
        m.put("api_level", "4");
        m.put("is_open", true);
        m.put("guest_okay", state.guestOkay);
        m.put("forum_name", b(state.siteName));
        m.put("conversation", state.supportConversation ? "1" : "0");
        m.put("sso_login", state.ssoLogin ? "1" : "0");
        m.put("pm", "1");
        m.put("mark_pm_unread", "1");
        m.put("report_pm", "1");
        m.put("inbox_stat", "1");
        m.put("inappreg", "1");
        m.put("native_register", state.nativeRegister);
        m.put("min_password_length", state.minPasswordLength);
        return m;
    }

    private HashMap<String, Object> userMap(User u) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("user_id", u.id);
        m.put("username", b(u.name));
        m.put("icon_url", "");
        m.put("post_count", postCount(u));
        m.put("reg_time", u.registered);
        m.put("user_type", b(u.admin ? "admin" : "normal"));
        return m;
    }

    private int postCount(User u) {
        int n = 0;
        for (Post p : state.posts.values()) {
            if (p.authorId.equals(u.id)) {
                n++;
            }
        }
        return n;
    }

    /** login(login_name, password[, anonymous]) */
    private Object login(Request r) {
        // The optional third argument of login, the anonymous flag, is never read here, so the
        // login always goes through as a visible one; on a real forum that flag asks to be logged
        // in without showing in the list of users online.
        User u = state.findUser(r.str(0));
        if (u == null || !u.password.equals(r.str(1))) {
            return result(false, "Invalid username or password.");
        }
        if (!u.verified) {
            HashMap<String, Object> m = result(false, "Your account has not been activated yet.");
            m.put("status", "1");
            return m;
        }
        Session s = new Session();
        s.id = UUID.randomUUID().toString();
        s.userId = u.id;
        s.lastSeen = System.currentTimeMillis();
        state.sessions.put(s.id, s);
        r.newSession = s.id;
        HashMap<String, Object> m = userMap(u);
        m.put("result", true);
        m.put("result_text", b(""));
        m.put("email", b(u.email));
        m.put("login_name", b(u.name));
        m.put("can_pm", true);
        m.put("can_send_pm", true);
        m.put("can_upload_avatar", true);
        m.put("usergroup_id", new Object[]{u.admin ? "1" : "2"});
        return m;
    }

    private Object logout(Request r) {
        if (r.session != null) {
            state.sessions.remove(r.session.id);
        }
        return result(true, "");
    }

    /** register(email, password, username[, token, digest][, custom fields struct]) */
    private Object register(Request r) {
        String email = r.str(0), password = r.str(1), name = r.str(2);
        if (isEmpty(email) || isEmpty(password) || isEmpty(name)) {
            return result(false, "Email, password and username are required.");
        }
        if (password.length() < state.minPasswordLength) {
            return result(false, "The password must have at least " + state.minPasswordLength + " characters.");
        }
        if (state.findUser(name) != null) {
            return result(false, "That username is already taken.");
        }
        if (state.findUserByEmail(email) != null) {
            return result(false, "That email address is already registered.");
        }
        // A token from the app's signed-in ID vouches for the email, so that account is active at once.
        boolean vouched = r.has(3) && !(r.params[3] instanceof Map) && !isEmpty(r.str(3));
        // Any non-empty third argument that is not the custom-field struct counts as a valid
        // token, and the digest is never read, so the account starts verified and no activation
        // mail is recorded. A real forum plugin checks the token and digest with the app's ID
        // service before it trusts the email.
        User u = state.addUser(name, password, email, vouched, false);
        for (Object p : r.params) {
            if (p instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) p).entrySet()) {
                    u.customFields.put(String.valueOf(e.getKey()), text(e.getValue()));
                }
            }
        }
        for (RegisterField f : state.registerFields) {
            if (!u.customFields.containsKey(f.key) && !isEmpty(f.defaultValue)) {
                u.customFields.put(f.key, f.defaultValue);
            }
        }
        if (!vouched) {
            state.mails.add(new String[]{email, "Activate your account on " + state.siteName});
        }
        HashMap<String, Object> m = result(true, vouched ? "" : "Check your email to activate your account.");
        m.put("user_id", u.id);
        m.put("verified", vouched);
        return m;
    }

    /** prefetch_account(email or app ID name): whether it has an account here, and the register form. */
    private Object prefetchAccount(Request r) {
        User u = state.findUserByEmail(r.str(0));
        if (u == null) {
            u = state.findUser(r.str(0)); // an app ID named like a forum account
        }
        HashMap<String, Object> m = result(true, "");
        m.put("has_user", u != null);
        if (u != null) {
            m.put("user_id", u.id);
            m.put("login_name", b(u.name));
            m.put("display_name", b(u.name));
            m.put("avatar", "");
        }
        List<Object> fields = new ArrayList<>();
        for (RegisterField f : state.registerFields) {
            HashMap<String, Object> fm = new HashMap<>();
            fm.put("key", f.key);
            fm.put("name", b(f.name));
            fm.put("description", b(f.description));
            fm.put("type", f.type);
            fm.put("options", b(f.options));
            fm.put("default", b(f.defaultValue));
            fields.add(fm);
        }
        m.put("custom_register_fields", fields.toArray());
        return m;
    }

    /**
     * forget_password(username[, token, digest]). With a token (the app's signed-in ID) for a
     * verified account the user is "verified": the session may then set a new password with
     * update_password. Otherwise a reset mail is recorded.
     */
    private Object forgetPassword(Request r) {
        User u = state.findUser(r.str(0));
        if (u == null) {
            return result(false, "There is no user with that name.");
        }
        // The token in the second argument is only checked for being non-empty, and the digest is
        // not read at all. A real forum plugin checks both with the app's ID service before it
        // lets the session set a new password.
        boolean verified = u.verified && !isEmpty(r.str(1));
        HashMap<String, Object> m;
        if (verified) {
            Session s = r.session;
            if (s == null) {
                s = new Session();
                s.id = UUID.randomUUID().toString();
                state.sessions.put(s.id, s);
                r.newSession = s.id;
            }
            s.resetUserId = u.id;
            m = result(true, "");
        } else {
            u.resetRequested = true;
            state.mails.add(new String[]{u.email, "Reset your password on " + state.siteName});
            m = result(true, "A link to reset your password has been sent to your email address.");
        }
        m.put("verified", verified);
        return m;
    }

    /** update_password(new_password, token, digest) after forget_password, or (old_password, new_password) when logged in. */
    private Object updatePassword(Request r) {
        boolean oldAndNew = r.has(1) && r.params[1] instanceof byte[];
        User u;
        String newPassword;
        if (oldAndNew) {
            if (r.user == null) {
                return NOT_LOGGED_IN;
            }
            if (!r.user.password.equals(r.str(0))) {
                return result(false, "The current password is wrong.");
            }
            u = r.user;
            newPassword = r.str(1);
        } else {
            if (r.session == null || r.session.resetUserId == null) {
                return result(false, "Request a password reset first.");
            }
            u = state.userById(r.session.resetUserId);
            newPassword = r.str(0);
        }
        if (newPassword == null || newPassword.length() < state.minPasswordLength) {
            return result(false, "The password must have at least " + state.minPasswordLength + " characters.");
        }
        u.password = newPassword;
        u.resetRequested = false;
        if (r.session != null) {
            r.session.resetUserId = null;
        }
        return result(true, "Your password has been changed.");
    }

    /** get_user_info([user_name][, user_id]); no arguments: the logged-in user. */
    private Object getUserInfo(Request r) {
        User u = null;
        if (!isEmpty(r.str(1))) {
            u = state.userById(r.str(1));
        } else if (!isEmpty(r.str(0))) {
            u = state.findUser(r.str(0));
        } else {
            u = r.user;
        }
        if (u == null) {
            return result(false, "There is no such user.");
        }
        HashMap<String, Object> m = userMap(u);
        m.put("result", true);
        m.put("is_online", isOnline(u));
        List<Object> custom = new ArrayList<>();
        for (Map.Entry<String, String> e : u.customFields.entrySet()) {
            HashMap<String, Object> f = new HashMap<>();
            f.put("name", b(e.getKey()));
            f.put("value", b(e.getValue()));
            custom.add(f);
        }
        m.put("custom_fields_list", custom.toArray());
        return m;
    }

    private boolean isOnline(User u) {
        for (Session s : state.sessions.values()) {
            if (u.id.equals(s.userId) && System.currentTimeMillis() - s.lastSeen < 15 * 60000L) {
                return true;
            }
        }
        return false;
    }

    private Object getOnlineUsers() {
        List<Object> list = new ArrayList<>();
        for (User u : state.users.values()) {
            if (isOnline(u)) {
                HashMap<String, Object> m = new HashMap<>();
                m.put("user_id", u.id);
                m.put("user_name", b(u.name));
                m.put("icon_url", "");
                list.add(m);
            }
        }
        HashMap<String, Object> m = new HashMap<>();
        m.put("member_count", list.size());
        // The guest count is always 0, because only logged-in sessions are tracked and a guest's
        // call never creates one. A real forum also counts the guests it has seen recently.
        m.put("guest_count", 0);
        m.put("list", list.toArray());
        return m;
    }

    private Object getInboxStat(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        int pms = 0;
        for (BoxEntry e : r.user.box) {
            if (ForumState.INBOX_ID.equals(e.boxId) && e.state == ForumState.PM_UNREAD) {
                pms++;
            }
        }
        int subscribed = 0;
        for (String tid : r.user.subscribedTopics) {
            if (isUnread(r.user, state.topics.get(tid))) {
                subscribed++;
            }
        }
        HashMap<String, Object> m = result(true, "");
        m.put("inbox_unread_count", pms);
        m.put("conversation_unread_count", unreadConversations(r.user));
        m.put("subscribed_topic_unread_count", subscribed);
        return m;
    }

    // ---- forums and topics ----

    /** get_forum([return_description][, forum_id]): the tree below the forum (root when none). */
    private Object getForum(Request r) {
        String root = isEmpty(r.str(1)) ? "-1" : r.str(1);
        return forumChildren(root, r.bool(0, true), r.user);
    }

    private Object[] forumChildren(String parentId, boolean withDescription, User user) {
        List<Object> list = new ArrayList<>();
        for (Forum f : state.forums.values()) {
            if (f.parentId.equals(parentId)) {
                HashMap<String, Object> m = forumMap(f, user);
                if (!withDescription) {
                    m.remove("description");
                }
                Object[] children = forumChildren(f.id, withDescription, user);
                if (children.length > 0) {
                    m.put("child", children);
                }
                list.add(m);
            }
        }
        return list.toArray();
    }

    private HashMap<String, Object> forumMap(Forum f, User user) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("forum_id", f.id);
        m.put("forum_name", b(f.name));
        m.put("description", b(f.description));
        m.put("parent_id", f.parentId);
        m.put("sub_only", f.subOnly);
        m.put("logo_url", "");
        m.put("url", "");
        boolean unread = false;
        for (Topic t : state.topics.values()) {
            if (t.forumId.equals(f.id) && user != null && isUnread(user, t)) {
                unread = true;
            }
        }
        m.put("new_post", unread);
        m.put("can_subscribe", user != null);
        m.put("is_subscribed", user != null && user.subscribedForums.contains(f.id));
        return m;
    }

    private boolean isUnread(User u, Topic t) {
        if (u == null || t == null) {
            return false;
        }
        Integer seen = u.readPosts.get(t.id);
        return seen == null || seen < t.postIds.size();
    }

    private Post lastPost(Topic t) {
        return state.posts.get(t.postIds.get(t.postIds.size() - 1));
    }

    private HashMap<String, Object> topicMap(Topic t, User user) {
        HashMap<String, Object> m = new HashMap<>();
        Post first = state.posts.get(t.postIds.get(0));
        Post last = lastPost(t);
        User author = state.userById(t.authorId);
        User lastAuthor = state.userById(last.authorId);
        m.put("forum_id", t.forumId);
        m.put("forum_name", b(state.forums.get(t.forumId).name));
        m.put("topic_id", t.id);
        m.put("topic_title", b(t.title));
        m.put("topic_author_id", author.id);
        m.put("topic_author_name", b(author.name));
        m.put("last_reply_time", last.time);
        m.put("timestamp", String.valueOf(last.time.getTime() / 1000));
        m.put("post_author_name", b(lastAuthor.name));
        m.put("reply_number", t.postIds.size() - 1);
        m.put("view_number", t.views);
        m.put("new_post", isUnread(user, t));
        m.put("is_subscribed", user != null && user.subscribedTopics.contains(t.id));
        m.put("can_subscribe", user != null);
        m.put("short_content", b(shortText(first.content)));
        m.put("icon_url", "");
        return m;
    }

    private static String shortText(String s) {
        return s.length() > 200 ? s.substring(0, 200) : s;
    }

    /** Items [start, end] of a list, both inclusive as the methods take them; defaults 0..19. */
    private static <T> List<T> page(List<T> all, Request r, int startIndex) {
        int start = Math.max(0, r.integer(startIndex, 0));
        int end = r.integer(startIndex + 1, start + 19);
        if (end < start || start >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(start, Math.min(all.size(), end + 1)));
    }

    /** get_topic(forum_id, start_num, end_num[, mode]): newest activity first. */
    private Object getTopic(Request r) {
        // The optional mode argument is never read, so every topic of the forum comes back in one
        // list, newest activity first. On a real forum the modes for sticky topics and
        // announcements return only those topics.
        Forum f = state.forums.get(r.str(0));
        if (f == null) {
            return result(false, "There is no such forum.");
        }
        List<Topic> all = new ArrayList<>();
        for (Topic t : state.topics.values()) {
            if (t.forumId.equals(f.id)) {
                all.add(t);
            }
        }
        all.sort((a, c) -> lastPost(c).time.compareTo(lastPost(a).time));
        List<Object> list = new ArrayList<>();
        for (Topic t : page(all, r, 1)) {
            list.add(topicMap(t, r.user));
        }
        HashMap<String, Object> m = result(true, "");
        m.put("forum_id", f.id);
        m.put("forum_name", b(f.name));
        m.put("total_topic_num", all.size());
        m.put("can_post", r.user != null && !f.subOnly);
        m.put("topics", list.toArray());
        return m;
    }

    /** get_thread(topic_id, start_num, end_num[, return_html]): marks the shown posts read. */
    private Object getThread(Request r) {
        Topic t = state.topics.get(r.str(0));
        if (t == null) {
            return result(false, "There is no such topic.");
        }
        t.views++;
        // The optional return_html argument is never read, so post_content is always the text
        // exactly as it was stored. On a real forum, asking for HTML returns the post converted to
        // HTML.
        List<String> shown = page(t.postIds, r, 1);
        List<Object> list = new ArrayList<>();
        for (String pid : shown) {
            Post p = state.posts.get(pid);
            User a = state.userById(p.authorId);
            HashMap<String, Object> pm = new HashMap<>();
            pm.put("post_id", p.id);
            pm.put("post_title", b(p.title));
            pm.put("post_content", b(p.content));
            pm.put("post_author_id", a.id);
            pm.put("post_author_name", b(a.name));
            pm.put("post_time", p.time);
            pm.put("timestamp", String.valueOf(p.time.getTime() / 1000));
            pm.put("icon_url", "");
            pm.put("is_online", isOnline(a));
            list.add(pm);
        }
        if (r.user != null && !shown.isEmpty()) {
            int seen = t.postIds.indexOf(shown.get(shown.size() - 1)) + 1;
            Integer before = r.user.readPosts.get(t.id);
            r.user.readPosts.put(t.id, Math.max(seen, before == null ? 0 : before));
        }
        HashMap<String, Object> m = result(true, "");
        m.put("topic_id", t.id);
        m.put("topic_title", b(t.title));
        m.put("forum_id", t.forumId);
        m.put("forum_name", b(state.forums.get(t.forumId).name));
        m.put("total_post_num", t.postIds.size());
        m.put("can_reply", r.user != null);
        m.put("is_subscribed", r.user != null && r.user.subscribedTopics.contains(t.id));
        m.put("posts", list.toArray());
        return m;
    }

    /** new_topic(forum_id, subject, text_body) */
    private Object newTopic(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        Forum f = state.forums.get(r.str(0));
        if (f == null || f.subOnly) {
            return result(false, "You can't post in this forum.");
        }
        if (isEmpty(r.str(1)) || isEmpty(r.str(2))) {
            return result(false, "Subject and message are required.");
        }
        Topic t = state.addTopic(f.id, r.user.name, r.str(1), r.str(2));
        HashMap<String, Object> m = result(true, "");
        m.put("topic_id", t.id);
        m.put("post_id", t.postIds.get(0));
        return m;
    }

    /** reply_post(forum_id, topic_id, subject, text_body) */
    private Object replyPost(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        Topic t = state.topics.get(r.str(1));
        if (t == null) {
            return result(false, "There is no such topic.");
        }
        if (isEmpty(r.str(3))) {
            return result(false, "The message is empty.");
        }
        Post p = state.addPost(t.id, r.user.name, r.str(3));
        if (!isEmpty(r.str(2))) {
            p.title = r.str(2);
        }
        HashMap<String, Object> m = result(true, "");
        m.put("post_id", p.id);
        m.put("topic_id", t.id);
        return m;
    }

    /** get_unread_topic / get_subscribed_topic (start_num, end_num), get_participated_topic(user_name, start_num, end_num). */
    private Object topicList(Request r, String kind, int startIndex) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        User who = r.user;
        if ("participated".equals(kind) && !isEmpty(r.str(0)) && state.findUser(r.str(0)) != null) {
            who = state.findUser(r.str(0));
        }
        List<Topic> all = new ArrayList<>();
        for (Topic t : state.topics.values()) {
            boolean take;
            if ("unread".equals(kind)) {
                take = isUnread(who, t);
            } else if ("subscribed".equals(kind)) {
                take = who.subscribedTopics.contains(t.id);
            } else {
                take = false;
                for (String pid : t.postIds) {
                    take |= state.posts.get(pid).authorId.equals(who.id);
                }
            }
            if (take) {
                all.add(t);
            }
        }
        all.sort((a, c) -> lastPost(c).time.compareTo(lastPost(a).time));
        List<Object> list = new ArrayList<>();
        for (Topic t : page(all, r, startIndex)) {
            list.add(topicMap(t, r.user));
        }
        HashMap<String, Object> m = result(true, "");
        m.put("total_topic_num", all.size());
        m.put("topics", list.toArray());
        return m;
    }

    /** subscribe_topic / unsubscribe_topic (topic_id), subscribe_forum(forum_id[, mode]) / unsubscribe_forum(forum_id) */
    private Object subscribe(Request r, boolean topic, boolean on) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        String id = r.str(0);
        if (topic ? !state.topics.containsKey(id) : !state.forums.containsKey(id)) {
            return result(false, topic ? "There is no such topic." : "There is no such forum.");
        }
        java.util.Set<String> set = topic ? r.user.subscribedTopics : r.user.subscribedForums;
        if (on) {
            set.add(id);
        } else {
            set.remove(id);
        }
        return result(true, "");
    }

    private Object getSubscribedForum(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        List<Object> list = new ArrayList<>();
        for (String id : r.user.subscribedForums) {
            list.add(forumMap(state.forums.get(id), r.user));
        }
        HashMap<String, Object> m = result(true, "");
        m.put("total_forums_num", list.size());
        m.put("forums", list.toArray());
        return m;
    }

    /** mark_all_as_read([forum_id]): every topic, or those of the forum and its subforums. */
    private Object markAllAsRead(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        String fid = r.str(0);
        for (Topic t : state.topics.values()) {
            if (isEmpty(fid) || isWithin(t.forumId, fid)) {
                r.user.readPosts.put(t.id, t.postIds.size());
            }
        }
        return result(true, "");
    }

    private boolean isWithin(String forumId, String ancestorId) {
        for (String id = forumId; id != null && state.forums.containsKey(id); id = state.forums.get(id).parentId) {
            if (id.equals(ancestorId)) {
                return true;
            }
        }
        return false;
    }

    /** search_topic / search_post (search_string, start_num, end_num): case-insensitive in titles and texts. */
    private Object search(Request r, boolean posts) {
        String q = r.str(0) == null ? "" : r.str(0).toLowerCase(Locale.ROOT).trim();
        if (q.isEmpty()) {
            return result(false, "Enter something to search for.");
        }
        HashMap<String, Object> m = result(true, "");
        if (posts) {
            List<Post> all = new ArrayList<>();
            for (Post p : state.posts.values()) {
                if (p.content.toLowerCase(Locale.ROOT).contains(q) || p.title.toLowerCase(Locale.ROOT).contains(q)) {
                    all.add(p);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Post p : page(all, r, 1)) {
                Topic t = state.topics.get(p.topicId);
                User a = state.userById(p.authorId);
                HashMap<String, Object> pm = new HashMap<>();
                pm.put("forum_id", t.forumId);
                pm.put("forum_name", b(state.forums.get(t.forumId).name));
                pm.put("topic_id", t.id);
                pm.put("topic_title", b(t.title));
                pm.put("post_id", p.id);
                pm.put("post_title", b(p.title));
                pm.put("post_author_id", a.id);
                pm.put("post_author_name", b(a.name));
                pm.put("post_time", p.time);
                pm.put("short_content", b(shortText(p.content)));
                list.add(pm);
            }
            m.put("total_post_num", all.size());
            m.put("posts", list.toArray());
        } else {
            List<Topic> all = new ArrayList<>();
            for (Topic t : state.topics.values()) {
                boolean hit = t.title.toLowerCase(Locale.ROOT).contains(q);
                for (String pid : t.postIds) {
                    hit |= state.posts.get(pid).content.toLowerCase(Locale.ROOT).contains(q);
                }
                if (hit) {
                    all.add(t);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Topic t : page(all, r, 1)) {
                list.add(topicMap(t, r.user));
            }
            m.put("total_topic_num", all.size());
            m.put("topics", list.toArray());
        }
        return m;
    }

    // ---- private messages ----

    private Object getBoxInfo(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        List<Object> boxes = new ArrayList<>();
        for (String boxId : new String[]{ForumState.INBOX_ID, ForumState.SENT_ID}) {
            int count = 0, unread = 0;
            for (BoxEntry e : r.user.box) {
                if (e.boxId.equals(boxId)) {
                    count++;
                    if (e.state == ForumState.PM_UNREAD) {
                        unread++;
                    }
                }
            }
            HashMap<String, Object> m = new HashMap<>();
            m.put("box_id", boxId);
            m.put("box_name", b(ForumState.INBOX_ID.equals(boxId) ? "Inbox" : "Sent Items"));
            m.put("box_type", ForumState.INBOX_ID.equals(boxId) ? "INBOX" : "SENT");
            m.put("msg_count", count);
            m.put("unread_count", unread);
            boxes.add(m);
        }
        HashMap<String, Object> m = result(true, "");
        m.put("message_room_count", 0);
        m.put("list", boxes.toArray());
        return m;
    }

    private BoxEntry entry(User u, String messageId, String boxId) {
        for (BoxEntry e : u.box) {
            if (e.messageId.equals(messageId) && (boxId == null || e.boxId.equals(boxId))) {
                return e;
            }
        }
        return null;
    }

    private Object[] recipients(Message msg) {
        List<Object> to = new ArrayList<>();
        for (String id : msg.toIds) {
            HashMap<String, Object> t = new HashMap<>();
            t.put("user_id", id);
            t.put("username", b(state.userById(id).name));
            to.add(t);
        }
        return to.toArray();
    }

    private HashMap<String, Object> messageMap(Message msg, BoxEntry e) {
        User from = state.userById(msg.fromId);
        HashMap<String, Object> m = new HashMap<>();
        m.put("msg_id", msg.id);
        m.put("msg_state", e.state);
        m.put("sent_date", msg.time);
        m.put("timestamp", String.valueOf(msg.time.getTime() / 1000));
        m.put("msg_from_id", from.id);
        m.put("msg_from", b(from.name));
        m.put("msg_to", recipients(msg));
        m.put("msg_subject", b(msg.subject));
        m.put("short_content", b(shortText(msg.body)));
        m.put("icon_url", "");
        m.put("is_online", isOnline(from));
        return m;
    }

    /** get_box(box_id, start_num, end_num): newest first. */
    private Object getBox(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        String boxId = r.str(0);
        List<BoxEntry> all = new ArrayList<>();
        int unread = 0;
        for (int i = r.user.box.size() - 1; i >= 0; i--) {
            BoxEntry e = r.user.box.get(i);
            if (e.boxId.equals(boxId)) {
                all.add(e);
                if (e.state == ForumState.PM_UNREAD) {
                    unread++;
                }
            }
        }
        List<Object> list = new ArrayList<>();
        for (BoxEntry e : page(all, r, 1)) {
            list.add(messageMap(state.messages.get(e.messageId), e));
        }
        HashMap<String, Object> m = result(true, "");
        m.put("total_message_count", all.size());
        m.put("total_unread_count", unread);
        m.put("list", list.toArray());
        return m;
    }

    /** get_message(message_id, box_id[, return_html]): marks it read. */
    private Object getMessage(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        BoxEntry e = entry(r.user, r.str(0), r.str(1));
        if (e == null) {
            return result(false, "There is no such message.");
        }
        if (e.state == ForumState.PM_UNREAD) {
            e.state = ForumState.PM_READ;
        }
        Message msg = state.messages.get(e.messageId);
        HashMap<String, Object> m = messageMap(msg, e);
        m.put("result", true);
        m.put("result_text", b(""));
        m.put("box_id", e.boxId);
        m.put("text_body", b(msg.body));
        m.put("allow_smilies", true);
        return m;
    }

    /** get_quote_pm(message_id): the reply subject and the quoted body. */
    private Object getQuotePm(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        BoxEntry e = entry(r.user, r.str(0), null);
        if (e == null) {
            return result(false, "There is no such message.");
        }
        Message msg = state.messages.get(e.messageId);
        HashMap<String, Object> m = result(true, "");
        m.put("msg_id", msg.id);
        m.put("msg_subject", b(msg.subject.startsWith("Re: ") ? msg.subject : "Re: " + msg.subject));
        m.put("text_body", b("[quote=" + state.userById(msg.fromId).name + "]" + msg.body + "[/quote]\n"));
        return m;
    }

    /** create_message(user_name[], subject, text_body[, action (1 reply, 2 forward), pm_id]) */
    private Object createMessage(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        List<String> names = r.strings(0);
        if (names.isEmpty() || isEmpty(r.str(2))) {
            return result(false, "Recipients and message are required.");
        }
        for (String n : names) {
            if (state.findUser(n) == null) {
                return result(false, "There is no user named " + n + ".");
            }
        }
        Message msg = state.sendMessage(r.user.name, names, isEmpty(r.str(1)) ? "(no subject)" : r.str(1), r.str(2));
        int action = r.integer(3, 0);
        if ((action == 1 || action == 2) && r.has(4)) {
            BoxEntry original = entry(r.user, r.str(4), ForumState.INBOX_ID);
            if (original != null) {
                original.state = action == 1 ? ForumState.PM_REPLIED : ForumState.PM_FORWARDED;
            }
        }
        HashMap<String, Object> m = result(true, "");
        m.put("msg_id", msg.id);
        return m;
    }

    /** delete_message(message_id[, box_id]): from the caller's box only. */
    private Object deleteMessage(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        BoxEntry e = entry(r.user, r.str(0), isEmpty(r.str(1)) ? null : r.str(1));
        if (e == null) {
            return result(false, "There is no such message.");
        }
        r.user.box.remove(e);
        return result(true, "");
    }

    /** mark_pm_unread(message_id) */
    private Object markPmUnread(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        BoxEntry e = entry(r.user, r.str(0), ForumState.INBOX_ID);
        if (e == null) {
            return result(false, "There is no such message.");
        }
        e.state = ForumState.PM_UNREAD;
        return result(true, "");
    }

    /** report_pm(message_id, reason) */
    private Object reportPm(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        if (entry(r.user, r.str(0), ForumState.INBOX_ID) == null) {
            return result(false, "There is no such message.");
        }
        state.reports.add(new String[]{r.user.id, r.str(0), r.str(1) == null ? "" : r.str(1)});
        return result(true, "Thank you, the message has been reported.");
    }

    // ---- conversations ----

    private int unreadConversations(User u) {
        int n = 0;
        for (Conversation c : state.conversations.values()) {
            if (c.participantIds.contains(u.id) && isUnread(u, c)) {
                n++;
            }
        }
        return n;
    }

    private boolean isUnread(User u, Conversation c) {
        Integer seen = c.readCount.get(u.id);
        return seen == null || seen < c.messages.size();
    }

    private HashMap<String, Object> participants(Conversation c) {
        HashMap<String, Object> map = new HashMap<>();
        for (String id : c.participantIds) {
            User u = state.userById(id);
            HashMap<String, Object> p = new HashMap<>();
            p.put("user_id", u.id);
            p.put("username", b(u.name));
            p.put("icon_url", "");
            p.put("user_type", b(u.admin ? "admin" : "normal"));
            map.put(u.id, p);
        }
        return map;
    }

    /** get_conversations(start_num, end_num): the caller's, last activity first. */
    private Object getConversations(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        List<Conversation> all = new ArrayList<>();
        for (Conversation c : state.conversations.values()) {
            if (c.participantIds.contains(r.user.id)) {
                all.add(c);
            }
        }
        all.sort((a, c) -> c.messages.get(c.messages.size() - 1).time.compareTo(a.messages.get(a.messages.size() - 1).time));
        List<Object> list = new ArrayList<>();
        for (Conversation c : page(all, r, 0)) {
            ConvMessage first = c.messages.get(0), last = c.messages.get(c.messages.size() - 1);
            HashMap<String, Object> m = new HashMap<>();
            m.put("conv_id", c.id);
            m.put("conv_subject", b(c.subject));
            m.put("reply_count", c.messages.size() - 1);
            m.put("participant_count", c.participantIds.size());
            m.put("start_user_id", first.authorId);
            m.put("start_conv_time", first.time);
            m.put("last_user_id", last.authorId);
            m.put("last_conv_time", last.time);
            m.put("timestamp", String.valueOf(last.time.getTime() / 1000));
            m.put("new_post", isUnread(r.user, c));
            m.put("participants", participants(c));
            list.add(m);
        }
        HashMap<String, Object> m = result(true, "");
        m.put("conversation_count", all.size());
        m.put("unread_count", unreadConversations(r.user));
        m.put("can_upload", false);
        m.put("list", list.toArray());
        return m;
    }

    private Conversation ownConversation(Request r) {
        Conversation c = state.conversations.get(r.str(0));
        return c != null && c.participantIds.contains(r.user.id) ? c : null;
    }

    /** get_conversation(conversation_id, start_num, end_num[, return_html]): oldest first; marks the shown messages read. */
    private Object getConversation(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        Conversation c = ownConversation(r);
        if (c == null) {
            return result(false, "There is no such conversation.");
        }
        Integer seenBefore = c.readCount.get(r.user.id);
        int seen = seenBefore == null ? 0 : seenBefore;
        List<ConvMessage> shown = page(c.messages, r, 1);
        List<Object> list = new ArrayList<>();
        for (ConvMessage msg : shown) {
            int index = c.messages.indexOf(msg);
            HashMap<String, Object> m = new HashMap<>();
            m.put("msg_id", msg.id);
            m.put("msg_content", b(msg.body));
            m.put("msg_author_id", msg.authorId);
            m.put("post_time", msg.time);
            m.put("timestamp", String.valueOf(msg.time.getTime() / 1000));
            m.put("new_post", index >= seen);
            // The attachments list is always empty, since conversation messages here carry no
            // attachments; get_conversations and get_conversation also report can_upload as false.
            m.put("attachments", new Object[0]);
            list.add(m);
        }
        if (!shown.isEmpty()) {
            c.readCount.put(r.user.id, Math.max(seen, c.messages.indexOf(shown.get(shown.size() - 1)) + 1));
        }
        HashMap<String, Object> m = result(true, "");
        m.put("conv_id", c.id);
        m.put("conv_title", b(c.subject));
        m.put("conv_subject", b(c.subject));
        m.put("participant_count", c.participantIds.size());
        m.put("total_message_num", c.messages.size());
        m.put("can_invite", true);
        m.put("can_upload", false);
        m.put("participants", participants(c));
        m.put("list", list.toArray());
        return m;
    }

    /** new_conversation(user_name[], subject, text_body[, attachment ids]) */
    private Object newConversation(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        List<String> names = r.strings(0);
        if (names.isEmpty() || isEmpty(r.str(1)) || isEmpty(r.str(2))) {
            return result(false, "Recipients, subject and message are required.");
        }
        for (String n : names) {
            if (state.findUser(n) == null) {
                return result(false, "There is no user named " + n + ".");
            }
        }
        Conversation c = state.startConversation(r.user.name, names, r.str(1), r.str(2));
        HashMap<String, Object> m = result(true, "");
        m.put("conv_id", c.id);
        return m;
    }

    /** reply_conversation(conversation_id, text_body[, subject]) */
    private Object replyConversation(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        Conversation c = ownConversation(r);
        if (c == null) {
            return result(false, "There is no such conversation.");
        }
        if (isEmpty(r.str(1))) {
            return result(false, "The message is empty.");
        }
        ConvMessage msg = state.addConversationMessage(c.id, r.user.name, r.str(1));
        HashMap<String, Object> m = result(true, "");
        m.put("msg_id", msg.id);
        return m;
    }

    /** delete_conversation(conversation_id[, mode]): the caller leaves; the last one out deletes it. */
    private Object deleteConversation(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        Conversation c = ownConversation(r);
        if (c == null) {
            return result(false, "There is no such conversation.");
        }
        // The optional mode argument is never read, so every call only removes the caller from the
        // conversation and clears the caller's read count. The conversation itself is dropped only
        // when no participant is left.
        c.participantIds.remove(r.user.id);
        c.readCount.remove(r.user.id);
        if (c.participantIds.isEmpty()) {
            state.conversations.remove(c.id);
        }
        return result(true, "");
    }

    /** mark_conversation_unread(conversation_id): the last message becomes unread for the caller. */
    private Object markConversationUnread(Request r) {
        if (r.user == null) {
            return NOT_LOGGED_IN;
        }
        Conversation c = ownConversation(r);
        if (c == null) {
            return result(false, "There is no such conversation.");
        }
        c.readCount.put(r.user.id, c.messages.size() - 1);
        return result(true, "");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
