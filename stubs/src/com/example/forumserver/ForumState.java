// Stand-in for a forum site's XML-RPC plugin endpoint (a server that cannot be had here): ForumState.
package com.example.forumserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory state of the stand-in forum site: subforums, users, topics and posts, private
 * messages (per-user inbox and sent box), conversations, sessions and the mails the site "sent".
 * The add... methods are the builder that tests and {@link ForumSeed} use. All access from the
 * server is synchronized on this object.
 */
public class ForumState {

    public static final String INBOX_ID = "inbox";
    public static final String SENT_ID = "sent";

    /** PM states in a box: 1 unread, 2 read, 3 replied, 4 forwarded. */
    public static final int PM_UNREAD = 1, PM_READ = 2, PM_REPLIED = 3, PM_FORWARDED = 4;

    public String siteName = "Forum";
    public boolean guestOkay = true;
    /** Which private messaging the site offers to clients (get_config "conversation"). Both are stored. */
    public boolean supportConversation = false;
    /** The site signs app accounts in (get_config "sso_login"); this stand-in answers no "sign_in". */
    public boolean ssoLogin = false;
    /** Minimum password length for register and update_password. */
    public int minPasswordLength = 4;
    /** Whether the app may register accounts itself (get_config "native_register"). */
    public boolean nativeRegister = true;

    public final Map<String, Forum> forums = new LinkedHashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<RegisterField> registerFields = new ArrayList<>();
    public final Map<String, Topic> topics = new LinkedHashMap<>();
    public final Map<String, Post> posts = new LinkedHashMap<>();
    public final Map<String, Message> messages = new LinkedHashMap<>();
    public final Map<String, Conversation> conversations = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** Reports of PMs: {reporterId, messageId, reason}. */
    public final List<String[]> reports = new ArrayList<>();
    /** Mails the site would have sent: {to, subject}. */
    public final List<String[]> mails = new ArrayList<>();

    private int nextId = 1;
    /** Clock of the site; every new item is one second later than the one before. */
    private long clock = 1700000000000L;

    public static class Forum {
        public String id, parentId, name, description;
        /** A category: holds subforums, takes no topics. */
        public boolean subOnly;
    }

    public static class User {
        public String id, name, password, email;
        public boolean verified, admin;
        public Date registered;
        public final Map<String, String> customFields = new LinkedHashMap<>();
        public final Set<String> subscribedTopics = new LinkedHashSet<>();
        public final Set<String> subscribedForums = new LinkedHashSet<>();
        /** topic id → number of posts seen. */
        public final Map<String, Integer> readPosts = new HashMap<>();
        /** The user's box entries (newest last). */
        public final List<BoxEntry> box = new ArrayList<>();
        /** Set by forget_password when no verified app sign-in vouched for the user. */
        public boolean resetRequested;
    }

    public static class RegisterField {
        /** type: input, drop (options "key=label|key=label"), radio, cbox, textarea. */
        public String key, name, description, type, options, defaultValue;
    }

    public static class Topic {
        public String id, forumId, title, authorId;
        public final List<String> postIds = new ArrayList<>();
        public int views;
    }

    public static class Post {
        public String id, topicId, authorId, title, content;
        public Date time;
    }

    public static class Message {
        public String id, fromId, subject, body;
        public final List<String> toIds = new ArrayList<>();
        public Date time;
    }

    public static class BoxEntry {
        public String messageId, boxId;
        public int state;

        BoxEntry(String messageId, String boxId, int state) {
            this.messageId = messageId;
            this.boxId = boxId;
            this.state = state;
        }
    }

    public static class Conversation {
        public String id, subject;
        public final List<String> participantIds = new ArrayList<>();
        public final List<ConvMessage> messages = new ArrayList<>();
        /** user id → number of messages seen. */
        public final Map<String, Integer> readCount = new HashMap<>();
    }

    public static class ConvMessage {
        public String id, authorId, body;
        public Date time;
    }

    public static class Session {
        public String id, userId;
        /** The user whose password update_password may set without the old one. */
        public String resetUserId;
        public long lastSeen;
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    public Date now() {
        clock += 1000;
        return new Date(clock);
    }

    public Forum addForum(String id, String parentId, String name, String description, boolean subOnly) {
        Forum f = new Forum();
        f.id = id;
        f.parentId = parentId;
        f.name = name;
        f.description = description;
        f.subOnly = subOnly;
        forums.put(id, f);
        return f;
    }

    public User addUser(String name, String password, String email, boolean verified, boolean admin) {
        User u = new User();
        u.id = newId();
        u.name = name;
        u.password = password;
        u.email = email;
        u.verified = verified;
        u.admin = admin;
        u.registered = now();
        users.put(u.id, u);
        return u;
    }

    public RegisterField addRegisterField(String key, String name, String type, String options, String defaultValue) {
        RegisterField f = new RegisterField();
        f.key = key;
        f.name = name;
        f.description = name;
        f.type = type;
        f.options = options;
        f.defaultValue = defaultValue;
        registerFields.add(f);
        return f;
    }

    public Topic addTopic(String forumId, String authorName, String title, String body) {
        Topic t = new Topic();
        t.id = newId();
        t.forumId = forumId;
        t.title = title;
        t.authorId = userByName(authorName).id;
        topics.put(t.id, t);
        addPost(t.id, authorName, body);
        return t;
    }

    public Post addPost(String topicId, String authorName, String body) {
        Topic t = topics.get(topicId);
        Post p = new Post();
        p.id = newId();
        p.topicId = topicId;
        p.authorId = userByName(authorName).id;
        p.title = t.postIds.isEmpty() ? t.title : "Re: " + t.title;
        p.content = body;
        p.time = now();
        posts.put(p.id, p);
        t.postIds.add(p.id);
        // The author has read everything up to the own post.
        userById(p.authorId).readPosts.put(topicId, t.postIds.size());
        return p;
    }

    /** Stores a PM in the sender's sent box and in each recipient's inbox (unread). */
    public Message sendMessage(String fromName, List<String> toNames, String subject, String body) {
        Message m = new Message();
        m.id = newId();
        m.fromId = userByName(fromName).id;
        m.subject = subject;
        m.body = body;
        m.time = now();
        for (String to : toNames) {
            m.toIds.add(userByName(to).id);
        }
        messages.put(m.id, m);
        userById(m.fromId).box.add(new BoxEntry(m.id, SENT_ID, PM_READ));
        for (String toId : m.toIds) {
            userById(toId).box.add(new BoxEntry(m.id, INBOX_ID, PM_UNREAD));
        }
        return m;
    }

    public Conversation startConversation(String fromName, List<String> toNames, String subject, String body) {
        Conversation c = new Conversation();
        c.id = newId();
        c.subject = subject;
        c.participantIds.add(userByName(fromName).id);
        for (String to : toNames) {
            String id = userByName(to).id;
            if (!c.participantIds.contains(id)) {
                c.participantIds.add(id);
            }
        }
        conversations.put(c.id, c);
        addConversationMessage(c.id, fromName, body);
        return c;
    }

    public ConvMessage addConversationMessage(String convId, String authorName, String body) {
        Conversation c = conversations.get(convId);
        ConvMessage m = new ConvMessage();
        m.id = newId();
        m.authorId = userByName(authorName).id;
        m.body = body;
        m.time = now();
        c.messages.add(m);
        c.readCount.put(m.authorId, c.messages.size());
        return m;
    }

    /** Case-insensitive, as forums match login names; null when there is none. */
    public User findUser(String name) {
        if (name == null) {
            return null;
        }
        for (User u : users.values()) {
            if (u.name.equalsIgnoreCase(name)) {
                return u;
            }
        }
        return null;
    }

    public User findUserByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    public User userByName(String name) {
        User u = findUser(name);
        if (u == null) {
            throw new IllegalArgumentException("no user " + name);
        }
        return u;
    }

    public User userById(String id) {
        return users.get(id);
    }
}
