// Stand-in for a forum site's XML-RPC plugin endpoint (a server that cannot be had here): ForumSeed.
package com.example.forumserver;

import java.util.Arrays;
import java.util.Collections;

/**
 * Seed data of the stand-in forum site. Site "Test Forum": category 1 "Test Forum" with the
 * subforums 2 "General Discussion", 3 "Announcements" and 4 "Off Topic"; users admin/admin123
 * (administrator) and alice/alice123, both verified; two custom register fields; three topics with
 * a reply; a PM and a conversation from admin to alice.
 */
public final class ForumSeed {

    public static final String ADMIN = "admin", ADMIN_PASSWORD = "admin123", ADMIN_EMAIL = "admin@forum.example";
    public static final String USER = "alice", USER_PASSWORD = "alice123", USER_EMAIL = "alice@forum.example";

    private ForumSeed() {
    }

    public static ForumState testForum() {
        ForumState s = new ForumState();
        s.siteName = "Test Forum";
        s.addForum("1", "-1", "Test Forum", "The test forum", true);
        s.addForum("2", "1", "General Discussion", "Talk about anything", false);
        s.addForum("3", "1", "Announcements", "News from the team", false);
        s.addForum("4", "1", "Off Topic", "Everything else", false);
        s.addUser(ADMIN, ADMIN_PASSWORD, ADMIN_EMAIL, true, true);
        s.addUser(USER, USER_PASSWORD, USER_EMAIL, true, false);
        s.addRegisterField("location", "Location", "input", "", "");
        s.addRegisterField("gender", "Gender", "drop", "m=Male|f=Female", "m");

        ForumState.Topic welcome = s.addTopic("2", ADMIN, "Welcome to Test Forum", "Hello everyone, introduce yourself here.");
        s.addPost(welcome.id, USER, "Hi, I am Alice.");
        s.addTopic("2", USER, "Favourite books", "What are you reading right now?");
        s.addTopic("3", ADMIN, "Forum rules", "Be kind. No spam.");

        s.sendMessage(ADMIN, Collections.singletonList(USER), "Hello Alice", "Welcome aboard, Alice!");
        s.startConversation(ADMIN, Arrays.asList(USER), "Planning the meetup", "Shall we meet on Friday?");
        return s;
    }
}
