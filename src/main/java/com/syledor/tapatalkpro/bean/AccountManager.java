package com.syledor.tapatalkpro.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.syledor.tapatalkpro.net.ApiResponse;

import java.util.Map;

/**
 * The signed-in app account (the directory account, not a forum login). Its fields live in the
 * default SharedPreferences, so they survive restarts and are dropped with the default
 * preferences on sign-out. Values are read from the preferences on every call.
 */
public class AccountManager {

    static final String KEY_USER_ID = "account_au_id";
    static final String KEY_USERNAME = "account_username";
    static final String KEY_TOKEN = "account_token";
    static final String KEY_EMAIL = "account_email";
    static final String KEY_VERIFIED = "account_verified";
    static final String KEY_AVATAR = "account_avatar";
    static final String KEY_AUTO_SSO_BLOCKED = "account_auto_sso_blocked";
    static final String KEY_SYNC_FINISHED = "account_sync_finished";

    private static AccountManager instance;
    private static Context appContext;

    private AccountManager() {
    }

    /** Remembers the application context; the request classes call this with theirs (the latest is kept). */
    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        // The running application's context, whoever passed one before (a host that runs several
        // applications in turn, as the tests do, must not read an earlier one's preferences).
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            init((Context) app);
        } catch (Exception ignored) {
        }
        return appContext == null ? null : PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    private String string(String key) {
        SharedPreferences p = prefs();
        return p == null ? "" : p.getString(key, "");
    }

    private boolean bool(String key) {
        SharedPreferences p = prefs();
        return p != null && p.getBoolean(key, false);
    }

    public int getUserId() {
        SharedPreferences p = prefs();
        return p == null ? 0 : p.getInt(KEY_USER_ID, 0);
    }

    public String getUsername() {
        return string(KEY_USERNAME);
    }

    public String getToken() {
        return string(KEY_TOKEN);
    }

    public String getEmail() {
        return string(KEY_EMAIL);
    }

    public String getAvatarUrl() {
        return string(KEY_AVATAR);
    }

    public boolean isVerified() {
        return bool(KEY_VERIFIED);
    }

    /** The user asked not to be signed in to followed forums automatically. */
    public boolean isAutoSsoBlocked() {
        return bool(KEY_AUTO_SSO_BLOCKED);
    }

    /** An account record exists on this device. */
    public boolean hasAccount() {
        return getUserId() > 0;
    }

    /** The account has a session: an id and a token. */
    public boolean isActive() {
        return hasAccount() && getToken().length() > 0;
    }

    /** Signed in with a name: an active account with a username. */
    public boolean isLoggedIn() {
        return isActive() && getUsername().length() > 0;
    }

    /** A signed-in account with a verified e-mail address. */
    public boolean hasFullAccount() {
        return isLoggedIn() && isVerified() && getEmail().length() > 0;
    }

    /** The account was synced with the directory since the last sign-in. */
    public boolean isSyncFinished() {
        return bool(KEY_SYNC_FINISHED);
    }

    public void setSyncFinished(boolean finished) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putBoolean(KEY_SYNC_FINISHED, finished).apply();
    }

    /**
     * Stores the account entries of a directory answer (au_id, username, token, email, verified,
     * avatar, auto_sso_blocked). Entries missing from the map keep their stored value.
     */
    public void save(Map<String, Object> account) {
        SharedPreferences p = prefs();
        if (p == null || account == null) return;
        SharedPreferences.Editor e = p.edit();
        if (account.containsKey("au_id")) e.putInt(KEY_USER_ID, (int) ApiResponse.toLong(account.get("au_id"), 0));
        putString(e, account, "username", KEY_USERNAME);
        putString(e, account, "token", KEY_TOKEN);
        putString(e, account, "email", KEY_EMAIL);
        putString(e, account, "avatar", KEY_AVATAR);
        if (account.containsKey("verified")) e.putBoolean(KEY_VERIFIED, ApiResponse.toBoolean(account.get("verified"), false));
        if (account.containsKey("auto_sso_blocked")) {
            e.putBoolean(KEY_AUTO_SSO_BLOCKED, ApiResponse.toBoolean(account.get("auto_sso_blocked"), false));
        }
        e.apply();
    }

    private static void putString(SharedPreferences.Editor e, Map<String, Object> m, String key, String prefKey) {
        if (m.containsKey(key)) {
            String s = ApiResponse.asString(m.get(key));
            e.putString(prefKey, s == null ? "" : s);
        }
    }

    /** Forgets the account (sign-out). */
    public void clear() {
        SharedPreferences p = prefs();
        if (p == null) return;
        p.edit().remove(KEY_USER_ID).remove(KEY_USERNAME).remove(KEY_TOKEN).remove(KEY_EMAIL)
                .remove(KEY_VERIFIED).remove(KEY_AVATAR).remove(KEY_AUTO_SSO_BLOCKED)
                .remove(KEY_SYNC_FINISHED).apply();
    }
}
