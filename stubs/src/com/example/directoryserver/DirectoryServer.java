/*
 * Stand-in for the app's directory service: the REST (JSON) server behind the placeholder hosts
 * sso.app.example, search.app.example, search.forumapp.example and api.service.example, which
 * cannot be had. Plain Java 17 (com.sun.net.httpserver) on 127.0.0.1, usable in-process
 * (new DirectoryServer(port).start()) and from the command line (main, port argument, 0 = any).
 *
 * State is kept in memory: app accounts (any non-empty name + password signs in and creates the
 * account; a token is issued), followed forums per account, the forum listing, user profiles and
 * user follows (of app accounts, or of forum users without one), the forum accounts of each app
 * account (registered when the app logs in to a forum: forum id, forum user id and name, which link
 * a forum user to an app account), notifications with a read flag, feed settings, push settings and user settings;
 * for search and explore: forum descriptions, tags and categories, discussions (topics and blog
 * entries) posted to forums, chat rooms with their members, and followed interest tags per account.
 * The feed is made from those discussions for the account's followed forums and interests whose
 * feed switch is on; an account also keeps its ignored discussions and the followed forums marked
 * for auto sign-on.
 *
 * Every request takes its parameters from the query string and/or a form-encoded body. The signed
 * in account is found by the "token" parameter. Every answer is HTTP 200 with the JSON object
 * {"result": true|false, "message": "...", "data": ...}.
 */
package com.example.directoryserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class DirectoryServer {

    /** One app account. */
    static final class Account {
        int id;
        String username, password, email = "", avatar = "", displayName;
        boolean verified, confirmedUserinfo;
        final Set<Integer> forums = new LinkedHashSet<>();
        final Set<Integer> following = new LinkedHashSet<>();
        final Map<String, String> settings = new LinkedHashMap<>();
        final Map<String, Integer> push = new LinkedHashMap<>();
        final Map<Integer, Map<String, Integer>> feed = new LinkedHashMap<>();
        final Map<String, Map<String, Integer>> subforumSwitches = new LinkedHashMap<>();
        /** Discussion ids the account keeps out of its feed. */
        final Set<Integer> ignoredDiscussions = new LinkedHashSet<>();
        final Set<String> rooms = new LinkedHashSet<>();
        final Map<Integer, Map<String, Integer>> forumPush = new LinkedHashMap<>();
        final Map<String, Integer> interests = new LinkedHashMap<>();
        /** Followed forum users that have no app account: "fid:fuid". */
        final Set<String> followingForumUsers = new LinkedHashSet<>();
        /** The account's users on forums: fid, forum_name, url, uid, username, display_name, avatar, user_identity. */
        final List<Map<String, Object>> forumAccounts = new ArrayList<>();
    }

    /** A forum account of an app account: user fuid named username on forum fid. */
    static final class ForumUser {
        int fid, auId;
        String fuid, username;
    }

    /** One discussion (a topic, or a blog entry when the forum is a blog) of a listed forum. */
    static final class Discussion {
        int id, forumId, replies, views;
        String title, content, author, tag;
        long time;
    }

    /** One chat room; members are account ids. */
    static final class ChatRoom {
        String id, name, description = "", logo = "";
        int forumId;
        final Set<Integer> members = new LinkedHashSet<>();
    }

    /** One forum of the directory listing. */
    static final class Forum {
        int id;
        String name, url, icon, type, description = "", category = "";
        boolean unpublished;
        final Set<String> tags = new LinkedHashSet<>();
        final List<String[]> subforums = new ArrayList<>();
    }

    /** One notification of an account. */
    static final class Notification {
        int id, auId, forumId;
        String type, text;
        long time;
        boolean read;
    }

    private final Object lock = new Object();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final Map<Integer, Forum> forums = new LinkedHashMap<>();
    private final List<Notification> notifications = new ArrayList<>();
    private final List<ForumUser> forumUsers = new ArrayList<>();
    private final List<Discussion> discussions = new ArrayList<>();
    private final Map<String, ChatRoom> rooms = new LinkedHashMap<>();
    private final Map<String, String> categories = new LinkedHashMap<>();
    private int nextAccountId = 1, nextForumId = 1, nextNotificationId = 1, nextDiscussionId = 1;

    private final HttpServer server;

    /** The app's global forum (answered by /api/app/config) and the subforum it posts to. */
    public volatile int globalForumId = 1;
    public volatile String globalSubforumId = "2";

    public DirectoryServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        addForum("Chalk Bucket", "http://forum1.example/", "http://logos.cdn.example/90-HD.jpg", "forum");
        addForum("Garden Talk", "http://forum2.example/", "http://logos.cdn.example/90-HD.jpg", "forum");
        addForum("Retro Bikes", "http://forum3.example/", "http://logos.cdn.example/90-HD.jpg", "forum");
        addForum("Kitchen Notes", "http://blog1.example/", "http://logos.cdn.example/90-HD.jpg", "blog");
        categories.put("1", "Hobbies");
        categories.put("2", "Home");
        describeForum(1, "Chalk art and sidewalk drawing", "1", "chalk", "art");
        describeForum(2, "Vegetables, flowers and garden tools", "2", "garden", "plants");
        describeForum(3, "Restoring old bicycles", "1", "bikes", "retro");
        describeForum(4, "Recipes from a small kitchen", "2", "cooking", "recipes");
        addSubforum(1, "11", "Chalk techniques");
        addSubforum(1, "12", "Chalk supplies");
        addDiscussion(1, "Best chalk for rainy days", "Which chalk lasts after rain?", "amy", "chalk");
        addDiscussion(2, "Tomatoes in pots", "Growing tomatoes on a balcony", "ben", "garden");
        addDiscussion(3, "Fixing a 1970s gear hub", "Parts and tools for an old hub", "cal", "bikes");
        addDiscussion(4, "Quick bread without yeast", "Soda bread in thirty minutes", "dee", "cooking");
        addChatRoom("forum_1", "Chalk chat", "Talk about chalk art", 1);
        addChatRoom("forum_2", "Garden chat", "", 2);
    }

    /** Sets a forum's description, category id and interest tags. */
    public void describeForum(int fid, String description, String category, String... tags) {
        synchronized (lock) {
            Forum f = forums.get(fid);
            if (f == null) return;
            f.description = description;
            f.category = category;
            f.tags.clear();
            for (String t : tags) f.tags.add(t.toLowerCase());
        }
    }

    /** Marks a listed forum unpublished (true) or published again. */
    public void setUnpublished(int fid, boolean unpublished) {
        synchronized (lock) {
            Forum f = forums.get(fid);
            if (f != null) f.unpublished = unpublished;
        }
    }

    /** Adds a subforum that the forum recommends to new followers. */
    public void addSubforum(int fid, String sfid, String name) {
        synchronized (lock) {
            Forum f = forums.get(fid);
            if (f != null) f.subforums.add(new String[]{sfid, name});
        }
    }

    /** Posts a discussion to a listed forum; returns its id, or 0 with no such forum. */
    public int addDiscussion(int fid, String title, String content, String author, String tag) {
        synchronized (lock) {
            if (!forums.containsKey(fid)) return 0;
            Discussion d = new Discussion();
            d.id = nextDiscussionId++;
            d.forumId = fid;
            d.title = title;
            d.content = content;
            d.author = author;
            d.tag = tag == null ? "" : tag.toLowerCase();
            d.time = System.currentTimeMillis() / 1000;
            discussions.add(d);
            return d.id;
        }
    }

    /** The named account ignores the discussion in its feed; false with no such account or discussion. */
    public boolean ignoreDiscussion(String username, int discussionId) {
        synchronized (lock) {
            Account a = findByName(username);
            boolean known = false;
            for (Discussion d : discussions) known |= d.id == discussionId;
            if (a == null || !known) return false;
            a.ignoredDiscussions.add(discussionId);
            return true;
        }
    }

    public void addChatRoom(String id, String name, String description, int forumId) {
        synchronized (lock) {
            ChatRoom r = new ChatRoom();
            r.id = id;
            r.name = name;
            r.description = description;
            r.forumId = forumId;
            rooms.put(id, r);
        }
    }

    /** The followed forum ids of the named account (empty with no such account). */
    public Set<Integer> getFollowedForums(String username) {
        synchronized (lock) {
            Account a = findByName(username);
            return a == null ? new LinkedHashSet<Integer>() : new LinkedHashSet<>(a.forums);
        }
    }

    /** The followed interest tags of the named account. */
    public Set<String> getFollowedInterests(String username) {
        synchronized (lock) {
            Account a = findByName(username);
            return a == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(a.interests.keySet());
        }
    }

    /** The joined chat rooms of the named account. */
    public Set<String> getJoinedRooms(String username) {
        synchronized (lock) {
            Account a = findByName(username);
            return a == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(a.rooms);
        }
    }

    /** The names of the app accounts the named account follows. */
    public Set<String> getFollowingUsers(String username) {
        synchronized (lock) {
            Account a = findByName(username);
            Set<String> names = new LinkedHashSet<>();
            if (a != null) for (int id : a.following) names.add(accounts.get(id).username);
            return names;
        }
    }

    public DirectoryServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL to give the app's host setting, e.g. http://127.0.0.1:8765 */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public int addForum(String name, String url, String icon, String type) {
        synchronized (lock) {
            Forum f = new Forum();
            f.id = nextForumId++;
            f.name = name;
            f.url = url;
            f.icon = icon;
            f.type = type;
            forums.put(f.id, f);
            return f.id;
        }
    }

    /** Adds an unread notification for the named account. Returns its id, or 0 with no such account. */
    public int addNotification(String username, String type, String text, int forumId) {
        synchronized (lock) {
            Account a = findByName(username);
            if (a == null) return 0;
            Notification n = new Notification();
            n.id = nextNotificationId++;
            n.auId = a.id;
            n.type = type;
            n.text = text;
            n.forumId = forumId;
            n.time = System.currentTimeMillis() / 1000;
            notifications.add(n);
            return n.id;
        }
    }

    /** The named account's unread notifications (-1 with no such account). */
    public int unreadCount(String username) {
        synchronized (lock) {
            Account a = findByName(username);
            return a == null ? -1 : unread(a);
        }
    }

    /** Whether the named account holds a session token (signed in and not signed out). */
    public boolean isSignedIn(String username) {
        synchronized (lock) {
            Account a = findByName(username);
            return a != null && tokens.containsValue(a.id);
        }
    }

    /**
     * Records that the named app account is user "uid"/"forumUsername" on forum fid (identity 1
     * moderator, 2 admin, else a member); the public profile lists it. False with no such account
     * or forum.
     */
    public boolean addForumAccount(String username, int fid, String uid, String forumUsername, int identity) {
        synchronized (lock) {
            Account a = findByName(username);
            Forum f = forums.get(fid);
            if (a == null || f == null) return false;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("fid", fid);
            m.put("forum_name", f.name);
            m.put("url", f.url);
            m.put("uid", uid);
            m.put("username", forumUsername);
            m.put("display_name", forumUsername);
            m.put("avatar", "");
            m.put("user_identity", identity);
            a.forumAccounts.add(m);
            return true;
        }
    }

    /** The named account follows forum fid and interest tag (null: none), as its public profile shows. */
    public boolean addFollows(String username, int fid, String tag) {
        synchronized (lock) {
            Account a = findByName(username);
            if (a == null) return false;
            if (forums.containsKey(fid)) a.forums.add(fid);
            if (tag != null) a.interests.put(tag, 1);
            return true;
        }
    }

    /** The named account's user setting "key" (null when unset or no such account). */
    public String setting(String username, String key) {
        synchronized (lock) {
            Account a = findByName(username);
            return a == null ? null : a.settings.get(key);
        }
    }

    /** The named account's push setting "key" (null when unset or no such account). */
    public Integer pushSetting(String username, String key) {
        synchronized (lock) {
            Account a = findByName(username);
            return a == null ? null : a.push.get(key);
        }
    }

    /** Per account id, the followed forums marked for automatic sign-on (auto SSO). */
    private final Map<Integer, Set<Integer>> autoSsoForums = new LinkedHashMap<>();

    /** Marks forum fid, followed by the named account, for auto sign-on. False with no such follow. */
    public boolean markAutoSso(String username, int fid) {
        synchronized (lock) {
            Account a = findByName(username);
            if (a == null || !a.forums.contains(fid)) return false;
            autoSsoForums.computeIfAbsent(a.id, k -> new LinkedHashSet<>()).add(fid);
            return true;
        }
    }

    /** The account's followed forums, each with its follow_status: "auto_sso" or "normal". */
    private List<Object> followedForumList(Account a) {
        List<Object> list = forumList(a.forums);
        Set<Integer> auto = autoSsoForums.getOrDefault(a.id, new LinkedHashSet<>());
        for (Object each : list) {
            Map<String, Object> m = (Map<String, Object>) each;
            m.put("follow_status", auto.contains((Integer) m.get("id")) ? "auto_sso" : "normal");
        }
        return list;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        DirectoryServer s = new DirectoryServer(port).start();
        System.out.println("Directory stand-in listening on " + s.getBaseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> answer;
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            synchronized (lock) {
                answer = route(path, p);
            }
        } catch (RuntimeException e) {
            answer = fail("server error: " + e);
        }
        byte[] body = Json.write(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Map<String, Object> route(String path, Map<String, String> p) {
        switch (path) {
            case "/v2/login":
                return login(p);
            case "/v2/signout":
                return signOut(p);
            case "/v2/account":
                return account(p);
            case "/v2/account/info":
                return accountInfo(p);
            case "/v2/account/forums/user":
                return registerForumUser(p);
            case "/v2/account/forums/sync":
                return syncForums(p);
            case "/v2/user/setting":
                return userSetting(p);
            case "/v2/account/email/silent_confirm":
                return silentConfirmEmail(p);
            case "/api/forums":
                return listForums(p);
            case "/api/forum/info":
                return forumInfo(p);
            case "/api/app/config":
                return appConfig();
            case "/api/user/forums/follow":
                return followForum(p, true);
            case "/api/user/forums/unfollow":
                return followForum(p, false);
            case "/api/user/profile":
                return profile(p);
            case "/api/user/follow":
                return followUser(p, true);
            case "/api/user/unfollow":
                return followUser(p, false);
            case "/api/notification/list":
                return notificationList(p);
            case "/api/notification/all/read":
                return notificationsAllRead(p);
            case "/api/push/setting":
                return pushSetting(p);
            case "/api/feed/switch":
                return feedSwitch(p);
            case "/api/feed":
                return feed(p);
            case "/api/user/account/subforums/switches":
                return subforumSwitch(p);
            case "/api/user/account/discussions/ignored":
                return ignoredDiscussions(p);
            case "/api/search/groups":
                return searchGroups(p);
            case "/api/search/discussions":
                return searchDiscussions(p);
            case "/api/interest/suggest":
                return suggestInterests(p);
            case "/api/interest/follow":
                return followInterest(p, true);
            case "/api/explore":
                return explore(p);
            case "/api/category":
                return category(p);
            case "/api/chatroom/join":
                return joinRoom(p, true);
            case "/api/chatroom/leave":
                return joinRoom(p, false);
            case "/api/users/search":
                return searchUsers(p);
            case "/api/user/following":
                return followingUsers(p);
            case "/api/user/follow/check":
                return checkFollow(p);
            case "/api/push/forum":
                return forumPush(p);
            case "/api/interest/setting":
                return interestSetting(p);
            case "/api/interest/unfollow":
                return interestUnfollow(p);
            default:
                return fail("unknown path " + path);
        }
    }

    // ---------------------------------------------------------------- accounts

    private Map<String, Object> login(Map<String, String> p) {
        String token = p.get("token");
        String username = p.get("username");
        String password = p.get("password");
        Account a;
        // A session renewal sends the account's name with its token and no password.
        if (!isEmpty(password) || (!isEmpty(username) && isEmpty(token))) {
            if (isEmpty(username) || isEmpty(password)) return fail("username and password are required");
            a = findByName(username);
            if (a == null) {
                a = new Account();
                a.id = nextAccountId++;
                a.username = username;
                a.displayName = username;
                a.password = password;
                if (!isEmpty(p.get("email"))) {
                    a.email = p.get("email");
                    a.verified = true;
                }
                accounts.put(a.id, a);
            } else if (!a.password.equals(password)) {
                return fail("wrong password");
            }
            token = UUID.randomUUID().toString();
            tokens.put(token, a.id);
        } else {
            a = byToken(p);
            if (a == null) return fail("invalid token");
        }
        Map<String, Object> data = accountJson(a);
        data.put("token", token);
        return ok(data);
    }

    private Map<String, Object> signOut(Map<String, String> p) {
        String token = p.get("token");
        if (isEmpty(token) || tokens.remove(token) == null) return fail("invalid token");
        return ok(null);
    }

    private Map<String, Object> account(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        return ok(accountJson(a));
    }

    /** Account data with optional parts: forums, profile, feed, push, notifications (flags "1"). */
    private Map<String, Object> accountInfo(Map<String, String> p) {
        Account a = null;
        if (!isEmpty(p.get("token"))) {
            a = byToken(p);
            if (a == null) return fail("invalid token");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("account", a == null ? null : accountJson(a));
        if (flag(p, "forums")) data.put("forums", a == null ? new ArrayList<>() : followedForumList(a));
        if (flag(p, "profile") && a != null) data.put("profile", profileJson(a, a));
        if (flag(p, "feed") && a != null) data.put("feed_settings", feedJson(a));
        if (flag(p, "push") && a != null) data.put("push_settings", new LinkedHashMap<>(a.push));
        if (flag(p, "push") && a != null) data.put("forum_push_settings", forumPushJson(a));
        if (flag(p, "feed") && a != null) data.put("subforum_switches", new LinkedHashMap<>(a.subforumSwitches));
        if (flag(p, "interests") && a != null) data.put("interests", new LinkedHashMap<>(a.interests));
        if (flag(p, "notifications") && a != null) data.put("unread", unread(a));
        return ok(data);
    }

    /** Adds the given forum ids ("fids", comma separated) to the follows, then returns all follows. */
    private Map<String, Object> syncForums(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        for (String s : split(p.get("fids"))) {
            int fid = toInt(s, 0);
            if (forums.containsKey(fid)) a.forums.add(fid);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("forums", followedForumList(a));
        return ok(data);
    }

    private Map<String, Object> userSetting(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        String key = p.get("key");
        if (isEmpty(key)) return fail("key is required");
        String value = p.containsKey("value") ? p.get("value") : "";
        a.settings.put(key, value);
        if ("confirmed_userinfo".equals(key)) a.confirmedUserinfo = truthy(value);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, value);
        return ok(data);
    }

    /**
     * A forum account was logged in with the e-mail "email": when it is the account's own e-mail
     * (or the account has none yet), that e-mail counts as verified. data.confirmed tells which.
     */
    private Map<String, Object> silentConfirmEmail(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        String email = p.get("email");
        if (isEmpty(email)) return fail("email is required");
        boolean confirmed = isEmpty(a.email) || a.email.equalsIgnoreCase(email);
        if (confirmed) {
            a.email = email;
            a.verified = true;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("confirmed", confirmed);
        return ok(data);
    }

    // ---------------------------------------------------------------- forums

    /** The directory listing; "keyword" filters by name or url, "page"/"perpage" page it (page 1 first). */
    private Map<String, Object> listForums(Map<String, String> p) {
        String keyword = p.containsKey("keyword") ? p.get("keyword").toLowerCase() : "";
        List<Integer> ids = new ArrayList<>();
        for (Forum f : forums.values()) {
            if (keyword.isEmpty() || f.name.toLowerCase().contains(keyword) || f.url.toLowerCase().contains(keyword)) {
                ids.add(f.id);
            }
        }
        int perPage = Math.max(1, toInt(p.get("perpage"), 20));
        int page = Math.max(1, toInt(p.get("page"), 1));
        int from = Math.min(ids.size(), (page - 1) * perPage);
        int to = Math.min(ids.size(), from + perPage);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", ids.size());
        data.put("forums", forumList(ids.subList(from, to)));
        return ok(data);
    }

    /**
     * The app's function config: its global forum (the directory forum globalForumId, posted to
     * in its subforum globalSubforumId).
     */
    private Map<String, Object> appConfig() {
        Map<String, Object> data = new LinkedHashMap<>();
        Forum f = forums.get(globalForumId);
        if (f != null) {
            Map<String, Object> global = forumJson(f);
            global.put("ext", "php");
            global.put("sfid", globalSubforumId);
            data.put("global_forum", global);
        }
        return ok(data);
    }

    /** One forum by "fid", or by "url". */
    private Map<String, Object> forumInfo(Map<String, String> p) {
        Forum f = null;
        if (!isEmpty(p.get("fid"))) {
            f = forums.get(toInt(p.get("fid"), 0));
        } else if (!isEmpty(p.get("url"))) {
            String url = trimUrl(p.get("url"));
            for (Forum each : forums.values()) {
                if (trimUrl(each.url).equals(url)) f = each;
            }
        }
        if (f == null) return fail("forum not found");
        return ok(forumJson(f));
    }

    private Map<String, Object> followForum(Map<String, String> p, boolean follow) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        int fid = toInt(p.get("fid"), 0);
        if (!forums.containsKey(fid)) return fail("forum not found");
        if (follow) a.forums.add(fid);
        else a.forums.remove(fid);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("forums", followedForumList(a));
        return ok(data);
    }

    // ---------------------------------------------------------------- users

    /** The profile of "uid", or of the signed-in account when no uid is given. */
    private Map<String, Object> profile(Map<String, String> p) {
        Account viewer = byToken(p);
        Account target = isEmpty(p.get("uid")) ? viewer : accounts.get(toInt(p.get("uid"), 0));
        if (target == null) return fail(isEmpty(p.get("uid")) ? "invalid token" : "user not found");
        return ok(profileJson(target, viewer));
    }

    private Map<String, Object> followUser(Map<String, String> p, boolean follow) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        Account target = accounts.get(toInt(p.get("target_au_id"), 0));
        if (target == null) target = linked(toInt(p.get("fid"), 0), p.get("fuid"), p.get("target_username"));
        if (target == null) {
            // a forum user with no app account is followed by forum and forum user id
            if (toInt(p.get("fid"), 0) <= 0 || isEmpty(p.get("fuid"))) return fail("user not found");
            String key = toInt(p.get("fid"), 0) + ":" + p.get("fuid");
            if (follow) a.followingForumUsers.add(key);
            else a.followingForumUsers.remove(key);
            return ok(null);
        }
        if (target == a) return fail("cannot follow yourself");
        if (follow) a.following.add(target.id);
        else a.following.remove(target.id);
        return ok(profileJson(target, a));
    }

    /**
     * The signed-in account logged in to forum "fid" as user "fuid" named "fusername": that forum
     * user is now this account's (a link held by another account moves here).
     */
    private Map<String, Object> registerForumUser(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        int fid = toInt(p.get("fid"), 0);
        if (fid <= 0 || isEmpty(p.get("fuid"))) return fail("fid and fuid are required");
        forumUsers.removeIf(u -> u.fid == fid && (u.fuid.equals(p.get("fuid")) || u.auId == a.id));
        ForumUser u = new ForumUser();
        u.fid = fid;
        u.auId = a.id;
        u.fuid = p.get("fuid");
        u.username = isEmpty(p.get("fusername")) ? "" : p.get("fusername");
        forumUsers.add(u);
        return ok(null);
    }

    /** The app account of forum fid's user: by forum user id, else by forum user name. */
    private Account linked(int fid, String fuid, String username) {
        for (ForumUser u : forumUsers) {
            if (u.fid == fid && !isEmpty(fuid) && u.fuid.equals(fuid)) return accounts.get(u.auId);
        }
        for (ForumUser u : forumUsers) {
            if (u.fid == fid && isEmpty(fuid) && !isEmpty(username) && u.username.equalsIgnoreCase(username)) {
                return accounts.get(u.auId);
            }
        }
        return null;
    }

    /** The follow state of user fuid of forum fid, seen by viewer (null: the viewer's own forum user). */
    private Map<String, Object> followState(Account viewer, int fid, String fuid) {
        Account u = linked(fid, fuid, null);
        if (u != null && u == viewer) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", fuid);
        m.put("au_id", u == null ? "" : String.valueOf(u.id));
        m.put("target_au_id", u == null ? "" : String.valueOf(u.id));
        m.put("is_following", viewer != null && (u != null ? viewer.following.contains(u.id)
                : viewer.followingForumUsers.contains(fid + ":" + fuid)));
        m.put("tid", u != null);
        m.put("is_tid", u != null);
        m.put("display_name", u == null ? "" : u.displayName);
        m.put("vip_status", "0");
        m.put("vip", "0");
        m.put("forum_profile_enable", u != null);
        return m;
    }

    // ---------------------------------------------------------------- notifications and settings

    private Map<String, Object> notificationList(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        List<Object> list = new ArrayList<>();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            Notification n = notifications.get(i);
            if (n.auId != a.id) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.id);
            m.put("type", n.type);
            m.put("text", n.text);
            m.put("fid", n.forumId);
            m.put("time", n.time);
            m.put("read", n.read);
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("notifications", list);
        data.put("unread", unread(a));
        return ok(data);
    }

    private Map<String, Object> notificationsAllRead(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        int updated = 0;
        for (Notification n : notifications) {
            if (n.auId == a.id && !n.read) {
                n.read = true;
                updated++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("updated", updated);
        data.put("unread", 0);
        return ok(data);
    }

    /** Sets push setting "key" to "value" (0/1). */
    private Map<String, Object> pushSetting(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        String key = p.get("key");
        if (isEmpty(key)) return fail("key is required");
        a.push.put(key, toInt(p.get("value"), 0));
        return ok(new LinkedHashMap<String, Object>(a.push));
    }

    /** Feed switches of forum "fid": blog, reply, new_topic, discussion; -1 or absent keeps a value. */
    private Map<String, Object> feedSwitch(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        int fid = toInt(p.get("fid"), 0);
        if (!forums.containsKey(fid)) return fail("forum not found");
        Map<String, Integer> s = a.feed.computeIfAbsent(fid, k -> defaultFeed());
        for (String key : new String[]{"blog", "reply", "new_topic", "discussion"}) {
            int v = toInt(p.get(key), -1);
            if (v >= 0) s.put(key, v);
        }
        Map<String, Object> data = new LinkedHashMap<>(s);
        data.put("fid", fid);
        return ok(data);
    }

    /**
     * The account's feed, newest first ("page"/"perpage"): the discussions of its followed forums
     * whose feed switch is on ("discussion" for a forum, "blog" for a blog), and those of other
     * forums tagged with a followed interest shown in the feed; feed_type tells which.
     */
    private Map<String, Object> feed(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        List<Object> list = new ArrayList<>();
        for (int i = discussions.size() - 1; i >= 0; i--) {
            Discussion d = discussions.get(i);
            if (a.ignoredDiscussions.contains(d.id)) continue;
            boolean followed = a.forums.contains(d.forumId);
            String key = "blog".equals(forums.get(d.forumId).type) ? "blog" : "discussion";
            boolean forumFeed = followed && a.feed.computeIfAbsent(d.forumId, k -> defaultFeed()).get(key) == 1;
            boolean interestFeed = !followed && a.interests.getOrDefault(d.tag, 0) == 1;
            if (!forumFeed && !interestFeed) continue;
            Map<String, Object> m = discussionJson(d);
            m.put("feed_type", forumFeed ? "subscribe_forum" : "tag");
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("discussions", page(list, p, 20));
        return ok(data);
    }

    /** Subforum switches: fid, sfid, new_discussion, reply. */
    private Map<String, Object> subforumSwitch(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        String fid = p.get("fid"), sfid = p.get("sfid");
        if (isEmpty(fid) || isEmpty(sfid)) return fail("fid and sfid are required");
        Map<String, Integer> s = new LinkedHashMap<>();
        s.put("new_discussion", toInt(p.get("new_discussion"), 0));
        s.put("reply", toInt(p.get("reply"), 0));
        a.subforumSwitches.put(fid + "/" + sfid, s);
        Map<String, Object> data = new LinkedHashMap<>(s);
        data.put("fid", fid);
        data.put("sfid", sfid);
        return ok(data);
    }

    /** The account's ignored discussions of forum fid: {"discussions": [...]}. */
    private Map<String, Object> ignoredDiscussions(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        int fid = toInt(p.get("fid"), 0);
        List<Object> list = new ArrayList<>();
        for (Discussion d : discussions) {
            if (d.forumId == fid && a.ignoredDiscussions.contains(d.id)) list.add(discussionJson(d));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("discussions", list);
        return ok(data);
    }

    // ---------------------------------------------------------------- search and explore

    private static boolean matches(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword);
    }

    private boolean forumMatches(Forum f, String keyword) {
        return keyword.isEmpty() || matches(f.name, keyword) || matches(f.description, keyword)
                || f.tags.contains(keyword);
    }

    /** "all", "forum" or "blog" (also the feed settings' add-more types). */
    private static boolean typeMatches(Forum f, String type) {
        if (type == null || type.isEmpty() || "all".equals(type)) return true;
        boolean blog = "blog".equals(f.type);
        boolean wantsBlog = type.contains("blog"), wantsForum = type.contains("forum");
        if (!wantsBlog && !wantsForum) return true;
        return blog ? wantsBlog : wantsForum;
    }

    private static <T> List<T> page(List<T> list, Map<String, String> p, int defPerPage) {
        int perPage = Math.max(1, toInt(p.get("perpage"), defPerPage));
        int page = Math.max(1, toInt(p.get("page"), 1));
        int from = Math.min(list.size(), (page - 1) * perPage);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + perPage)));
    }

    /**
     * Groups (forums, blogs, chat rooms) matching "keyword" by name, description or tag, paged;
     * "suggest" holds, on page 1, the unmatched forums of the matched forums' categories.
     */
    private Map<String, Object> searchGroups(Map<String, String> p) {
        String keyword = p.containsKey("keyword") ? p.get("keyword").trim().toLowerCase() : "";
        String type = p.get("type");
        List<Object> items = new ArrayList<>();
        Set<String> categoriesHit = new LinkedHashSet<>();
        for (Forum f : forums.values()) {
            if (forumMatches(f, keyword) && typeMatches(f, type)) {
                items.add(forumJson(f));
                categoriesHit.add(f.category);
            }
        }
        if (type == null || "all".equals(type)) {
            for (ChatRoom r : rooms.values()) {
                if (keyword.isEmpty() || matches(r.name, keyword) || matches(r.description, keyword)) {
                    items.add(roomJson(r));
                }
            }
        }
        List<Object> suggest = new ArrayList<>();
        if (!keyword.isEmpty() && toInt(p.get("page"), 1) <= 1) {
            for (Forum f : forums.values()) {
                if (!forumMatches(f, keyword) && typeMatches(f, type) && categoriesHit.contains(f.category)) {
                    suggest.add(forumJson(f));
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", items.size());
        data.put("items", page(items, p, 20));
        data.put("suggest", suggest);
        return ok(data);
    }

    /**
     * Forums ("forums", paged with the discussions; "exact" for a forum named exactly so) and
     * discussions matching "keyword"; with tag=1 a discussion matches by its tag only.
     */
    private Map<String, Object> searchDiscussions(Map<String, String> p) {
        String keyword = p.containsKey("keyword") ? p.get("keyword").trim().toLowerCase() : "";
        if (keyword.isEmpty()) return fail("keyword is required");
        boolean byTag = flag(p, "tag");
        String type = p.get("type");
        List<Object> found = new ArrayList<>(), exact = new ArrayList<>(), list = new ArrayList<>();
        for (Forum f : forums.values()) {
            if (!typeMatches(f, type)) continue;
            if (f.name.equalsIgnoreCase(keyword)) exact.add(forumJson(f));
            else if (forumMatches(f, keyword)) found.add(forumJson(f));
        }
        for (int i = discussions.size() - 1; i >= 0; i--) {
            Discussion d = discussions.get(i);
            Forum f = forums.get(d.forumId);
            if (f == null || !typeMatches(f, type)) continue;
            boolean hit = byTag ? d.tag.equals(keyword)
                    : d.tag.equals(keyword) || matches(d.title, keyword) || matches(d.content, keyword);
            if (hit) list.add(discussionJson(d));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("forums", page(found, p, 10));
        data.put("exact", toInt(p.get("page"), 1) <= 1 ? exact : new ArrayList<>());
        data.put("discussions", page(list, p, 10));
        return ok(data);
    }

    /** Every known interest tag (forum tags and discussion tags) containing "keyword". */
    private Map<String, Object> suggestInterests(Map<String, String> p) {
        String keyword = p.containsKey("keyword") ? p.get("keyword").trim().toLowerCase() : "";
        Set<String> tags = new LinkedHashSet<>();
        for (Forum f : forums.values()) {
            for (String t : f.tags) if (t.contains(keyword)) tags.add(t);
        }
        for (Discussion d : discussions) {
            if (!d.tag.isEmpty() && d.tag.contains(keyword)) tags.add(d.tag);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("keyword", p.get("keyword"));
        data.put("tags", new ArrayList<>(tags));
        return ok(data);
    }

    /** Follows interest "tag", shown in the feed. */
    private Map<String, Object> followInterest(Map<String, String> p, boolean follow) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        String tag = p.containsKey("tag") ? p.get("tag").trim() : "";
        if (tag.isEmpty()) return fail("tag is required");
        a.interests.putIfAbsent(tag, 1);
        return ok(new LinkedHashMap<String, Object>(a.interests));
    }

    /**
     * The explore page: newest discussions (trending), forums and chat rooms the account has not
     * followed or joined (recommended), other accounts (people) and the categories.
     */
    private Map<String, Object> explore(Map<String, String> p) {
        Account a = byToken(p);
        List<Object> trending = new ArrayList<>();
        for (int i = discussions.size() - 1; i >= 0 && trending.size() < 10; i--) {
            trending.add(discussionJson(discussions.get(i)));
        }
        List<Object> recommended = new ArrayList<>();
        for (Forum f : forums.values()) {
            if (!f.unpublished && (a == null || !a.forums.contains(f.id))) recommended.add(forumJson(f));
        }
        for (ChatRoom r : rooms.values()) {
            if (a == null || !a.rooms.contains(r.id)) recommended.add(roomJson(r));
        }
        List<Object> people = new ArrayList<>();
        for (Account other : accounts.values()) {
            if (other != a) people.add(userJson(other, a));
        }
        List<Object> cats = new ArrayList<>();
        for (Map.Entry<String, String> e : categories.entrySet()) cats.add(categoryJson(e.getKey(), e.getValue()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("trending", trending);
        data.put("recommended", recommended);
        data.put("people", people);
        data.put("categories", cats);
        return ok(data);
    }

    /** One category ("id"): its forums' tags and its forums, paged. */
    private Map<String, Object> category(Map<String, String> p) {
        String id = p.get("id");
        if (isEmpty(id) || !categories.containsKey(id)) return fail("category not found");
        Set<String> tags = new LinkedHashSet<>();
        List<Object> groups = new ArrayList<>();
        for (Forum f : forums.values()) {
            if (id.equals(f.category)) {
                tags.addAll(f.tags);
                groups.add(forumJson(f));
            }
        }
        List<Object> tagList = new ArrayList<>();
        for (String t : tags) tagList.add(categoryJson(t, t));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tags", toInt(p.get("page"), 1) <= 1 ? tagList : new ArrayList<>());
        data.put("groups", page(groups, p, 10));
        return ok(data);
    }

    private Map<String, Object> joinRoom(Map<String, String> p, boolean join) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        ChatRoom r = rooms.get(p.get("room_id"));
        if (r == null) return fail("room not found");
        if (join) {
            a.rooms.add(r.id);
            r.members.add(a.id);
        } else {
            a.rooms.remove(r.id);
            r.members.remove(a.id);
        }
        return ok(roomJson(r));
    }

    /** Accounts whose name or display name contains "keyword", with their followed forums. */
    private Map<String, Object> searchUsers(Map<String, String> p) {
        String keyword = p.containsKey("keyword") ? p.get("keyword").trim().toLowerCase() : "";
        if (keyword.isEmpty()) return fail("keyword is required");
        Account viewer = byToken(p);
        List<Object> users = new ArrayList<>();
        for (Account other : accounts.values()) {
            if (matches(other.username, keyword) || matches(other.displayName, keyword)) {
                users.add(userJson(other, viewer));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("keyword", p.get("keyword"));
        data.put("users", page(users, p, 20));
        return ok(data);
    }

    /** The accounts the signed-in account follows, with their followed forums. */
    private Map<String, Object> followingUsers(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        List<Object> users = new ArrayList<>();
        for (int id : a.following) {
            Account other = accounts.get(id);
            if (other != null) users.add(userJson(other, a));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("users", users);
        return ok(data);
    }

    /**
     * Whether the signed-in account follows forum users, and their app accounts (the forum
     * accounts registered at forum logins): one user ("fid", "uid"; data is its state, a failure
     * for the viewer's own forum user), or "uids" pairs "forumId-userId" (data.users, the viewer's
     * own left out).
     */
    private Map<String, Object> checkFollow(Map<String, String> p) {
        Account a = byToken(p);
        if (!p.containsKey("uids")) {
            int fid = toInt(p.get("fid"), 0);
            if (fid <= 0 || isEmpty(p.get("uid"))) return fail("user not found");
            Map<String, Object> m = followState(a, fid, p.get("uid"));
            return m == null ? fail("that is you") : ok(m);
        }
        List<Object> users = new ArrayList<>();
        for (String pair : split(p.get("uids"))) {
            int dash = pair.indexOf('-');
            if (dash < 0 || toInt(pair.substring(0, dash), 0) <= 0) continue;
            Map<String, Object> m = followState(a, toInt(pair.substring(0, dash), 0), pair.substring(dash + 1));
            if (m != null) users.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("users", users);
        return ok(data);
    }

    private Map<String, Object> discussionJson(Discussion d) {
        Forum f = forums.get(d.forumId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("kind", "blog".equals(f.type) ? "blog" : "topic");
        m.put("fid", d.forumId);
        m.put("forum_name", f.name);
        m.put("forum_url", f.url);
        m.put("forum_icon", f.icon);
        m.put("title", d.title);
        m.put("content", d.content);
        m.put("author", d.author);
        m.put("tag", d.tag);
        m.put("replies", d.replies);
        m.put("views", d.views);
        m.put("time", d.time);
        return m;
    }

    private Map<String, Object> roomJson(ChatRoom r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("kind", "chatroom");
        m.put("room_id", r.id);
        m.put("name", r.name);
        m.put("description", r.description);
        m.put("logo", r.logo);
        m.put("fid", r.forumId);
        m.put("members", r.members.size());
        return m;
    }

    private Map<String, Object> userJson(Account u, Account viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("au_id", u.id);
        m.put("username", u.username);
        m.put("display_name", u.displayName);
        m.put("avatar", u.avatar);
        m.put("is_following", viewer != null && viewer.following.contains(u.id));
        List<Object> fl = new ArrayList<>();
        for (int fid : u.forums) {
            Forum f = forums.get(fid);
            if (f == null) continue;
            Map<String, Object> fm = new LinkedHashMap<>();
            fm.put("fid", fid);
            fm.put("fuid", u.id);
            fm.put("username", u.username);
            fm.put("forum_name", f.name);
            fl.add(fm);
        }
        m.put("forums", fl);
        return m;
    }

    private static Map<String, Object> categoryJson(String id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("tag", name.toLowerCase());
        m.put("display", name);
        return m;
    }

    private static final String[] FORUM_PUSH_TYPES =
            {"pm", "thank", "quote", "tag", "sub", "newtopic", "blog", "blog_sub", "all", "recommend"};

    /** Push types of followed forum "fid" (user "uid" there): each type given as 0/1 is stored. */
    private Map<String, Object> forumPush(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        int fid = toInt(p.get("fid"), 0);
        if (!forums.containsKey(fid)) return fail("forum not found");
        Map<String, Integer> s = a.forumPush.computeIfAbsent(fid, k -> new LinkedHashMap<>());
        for (String type : FORUM_PUSH_TYPES) {
            int v = toInt(p.get(type), -1);
            if (v >= 0) s.put(type, v);
        }
        Map<String, Object> data = new LinkedHashMap<>(s);
        data.put("fid", fid);
        return ok(data);
    }

    /** Interest "tag" followed with its feed switch "show_in_feed" (0/1). */
    private Map<String, Object> interestSetting(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        String tag = p.get("tag");
        if (isEmpty(tag)) return fail("tag is required");
        a.interests.put(tag, toInt(p.get("show_in_feed"), 1));
        return ok(new LinkedHashMap<String, Object>(a.interests));
    }

    private Map<String, Object> interestUnfollow(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return fail("invalid token");
        String tag = p.get("tag");
        if (isEmpty(tag)) return fail("tag is required");
        if (a.interests.remove(tag) == null) return fail("tag not followed");
        return ok(new LinkedHashMap<String, Object>(a.interests));
    }

    // ---------------------------------------------------------------- JSON shapes

    private Map<String, Object> forumPushJson(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<Integer, Map<String, Integer>> e : a.forumPush.entrySet()) {
            m.put(String.valueOf(e.getKey()), new LinkedHashMap<>(e.getValue()));
        }
        return m;
    }

    private Map<String, Object> accountJson(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("au_id", a.id);
        m.put("username", a.username);
        m.put("email", a.email);
        m.put("verified", a.verified);
        m.put("avatar", a.avatar);
        m.put("confirmed_userinfo", a.confirmedUserinfo);
        m.put("auto_sso_blocked", truthy(a.settings.get("auto_sso_blocked")));
        return m;
    }

    private Map<String, Object> profileJson(Account a, Account viewer) {
        Map<String, Object> m = accountJson(a);
        m.put("display_name", a.displayName);
        int followers = 0;
        for (Account other : accounts.values()) {
            if (other.following.contains(a.id)) followers++;
        }
        m.put("followers", followers);
        m.put("following", a.following.size());
        m.put("is_following", viewer != null && viewer.following.contains(a.id));
        m.put("forums", forumList(a.forums));
        List<Object> accountsOnForums = new ArrayList<>();
        for (Map<String, Object> each : a.forumAccounts) accountsOnForums.add(new LinkedHashMap<>(each));
        m.put("accounts", accountsOnForums);
        m.put("interests", new ArrayList<Object>(a.interests.keySet()));
        if (viewer != a) {
            m.remove("email");
        }
        return m;
    }

    private Map<String, Object> forumJson(Forum f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.id);
        m.put("name", f.name);
        m.put("url", f.url);
        m.put("icon", f.icon);
        m.put("type", f.type);
        m.put("kind", "forum");
        m.put("description", f.description);
        m.put("site_type", "blog".equals(f.type) ? 3 : 1);
        m.put("unpublished", f.unpublished);
        m.put("tags", new ArrayList<>(f.tags));
        int threads = 0;
        for (Discussion d : discussions) if (d.forumId == f.id) threads++;
        m.put("total_threads", threads);
        int members = 0;
        for (Account a : accounts.values()) if (a.forums.contains(f.id)) members++;
        m.put("members", members);
        List<Object> subs = new ArrayList<>();
        for (String[] sf : f.subforums) {
            Map<String, Object> sm = new LinkedHashMap<>();
            sm.put("sfid", sf[0]);
            sm.put("name", sf[1]);
            subs.add(sm);
        }
        m.put("subforums", subs);
        return m;
    }

    private List<Object> forumList(Collection<Integer> ids) {
        List<Object> list = new ArrayList<>();
        for (int id : ids) {
            Forum f = forums.get(id);
            if (f != null) list.add(forumJson(f));
        }
        return list;
    }

    private Map<String, Object> feedJson(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int fid : a.forums) {
            m.put(String.valueOf(fid), new LinkedHashMap<>(a.feed.computeIfAbsent(fid, k -> defaultFeed())));
        }
        return m;
    }

    private static Map<String, Integer> defaultFeed() {
        Map<String, Integer> s = new LinkedHashMap<>();
        s.put("blog", 1);
        s.put("reply", 1);
        s.put("new_topic", 1);
        s.put("discussion", 1);
        return s;
    }

    private int unread(Account a) {
        int n = 0;
        for (Notification each : notifications) {
            if (each.auId == a.id && !each.read) n++;
        }
        return n;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", true);
        m.put("message", "");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", false);
        m.put("message", message);
        m.put("data", null);
        return m;
    }

    // ---------------------------------------------------------------- helpers

    private Account byToken(Map<String, String> p) {
        Integer id = isEmpty(p.get("token")) ? null : tokens.get(p.get("token"));
        return id == null ? null : accounts.get(id);
    }

    private Account findByName(String username) {
        for (Account a : accounts.values()) {
            if (a.username.equalsIgnoreCase(username)) return a;
        }
        return null;
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        decodeInto(ex.getRequestURI().getRawQuery(), p);
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        decodeInto(buf.toString(StandardCharsets.UTF_8.name()), p);
        return p;
    }

    private static void decodeInto(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean flag(Map<String, String> p, String key) {
        return truthy(p.get(key));
    }

    private static boolean truthy(String s) {
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static List<String> split(String s) {
        List<String> list = new ArrayList<>();
        if (s == null) return list;
        for (String each : s.split(",")) {
            if (!each.trim().isEmpty()) list.add(each.trim());
        }
        return list;
    }

    private static String trimUrl(String url) {
        String u = url.toLowerCase().replaceFirst("^https?://", "").replaceFirst("^www\\.", "");
        while (u.endsWith("/")) u = u.substring(0, u.length() - 1);
        return u;
    }

    /** Minimal JSON writer for maps, lists, strings, numbers, booleans and null. */
    static final class Json {
        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(o, sb);
            return sb.toString();
        }

        private static void write(Object o, StringBuilder sb) {
            if (o == null) {
                sb.append("null");
            } else if (o instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    string(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (o instanceof Collection) {
                sb.append('[');
                boolean first = true;
                for (Object each : (Collection<?>) o) {
                    if (!first) sb.append(',');
                    first = false;
                    write(each, sb);
                }
                sb.append(']');
            } else if (o instanceof Number || o instanceof Boolean) {
                sb.append(o);
            } else {
                string(o.toString(), sb);
            }
        }

        private static void string(String s, StringBuilder sb) {
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
