package com.syledor.tapatalkpro.ics.slidingMenu.login;

import java.util.HashMap;

@SuppressWarnings("unused")
public final class LoginParams {
    public String username;
    public String password;
    public boolean useCredentials;
    public boolean rememberLogin;
    public boolean forceLogin;
    public boolean openThread;
    public String topicId;
    public HashMap<String, Object> extras;
    public boolean nativeLogin;
    public boolean isForumActivity;
    /** The login page sets it false; the helper shows no messages of its own either way. */
    public boolean silentLogin;
    /** Open the topic the forum asks new members to read. */
    public boolean needForceRead;
    /** The login comes from the login page (ForumLoginActivity), which saves the credentials. */
    public boolean fromLoginPage;

    /**
     * The defaults choose the credentials login with remember-me, no forced login, and opening the
     * thread when a login reports a topic.
     */
    public LoginParams() {
        username = "";
        password = "";
        useCredentials = true;
        rememberLogin = true;
        forceLogin = false;
        openThread = true;
        extras = null;
        nativeLogin = false;
        topicId = "";
        isForumActivity = false;
    }
}
