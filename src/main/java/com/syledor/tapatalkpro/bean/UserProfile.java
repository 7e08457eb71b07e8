/*
 * UserProfile keeps the signed-in account's profile as entries in the default SharedPreferences
 * and reads them back on every getter call, with nothing cached in memory. One instance per
 * process comes from getInstance, and its constructor initializes AccountManager, which the
 * getters and refresh then depend on. save writes only the keys present in the map it is given,
 * and refresh sends the profile request and, on a successful response, passes the returned data
 * map to both save and AccountManager.save.
 */
package com.syledor.tapatalkpro.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.Map;

/**
 * The signed-in account's directory profile (display name, avatar, follower counts, whether the
 * user confirmed their info after onboarding). Kept in the default SharedPreferences; refresh()
 * reloads it from the directory.
 */
public class UserProfile {

    /**
     * Package-private so code in this package can refer to the same endpoint.
     */
    static final String PROFILE_URL = "https://search.app.example/api/user/profile";

    private static final String KEY_DISPLAY_NAME = "profile_display_name";
    private static final String KEY_AVATAR = "profile_avatar";
    private static final String KEY_CONFIRMED = "profile_confirmed_userinfo";
    private static final String KEY_FOLLOWERS = "profile_followers";
    private static final String KEY_FOLLOWING = "profile_following";

    /**
     * Created once by getInstance and never cleared, so it lives as long as the process.
     */
    private static UserProfile instance;
    private final Context context;

    private UserProfile(Context context) {
        // The application context is kept when one is available, so the long-lived singleton does
        // not hold on to an Activity passed in by the first caller.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AccountManager.init(context);
    }

    /**
     * Synchronized so concurrent first calls create one instance. Only the first caller's context
     * is used; later contexts are ignored.
     */
    public static synchronized UserProfile getInstance(Context context) {
        if (instance == null) {
            instance = new UserProfile(context);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getDisplayName() {
        String name = prefs().getString(KEY_DISPLAY_NAME, "");
        // An empty stored name falls back to the account's user name. For example, no saved
        // display_name with a signed-in user "annb" gives "annb".
        return name.length() > 0 ? name : AccountManager.getInstance().getUsername();
    }

    public String getAvatarUrl() {
        return prefs().getString(KEY_AVATAR, "");
    }

    public boolean isConfirmed() {
        return prefs().getBoolean(KEY_CONFIRMED, false);
    }

    public void setConfirmed(boolean confirmed) {
        // apply writes asynchronously, but the in-memory preferences update at once, so an
        // isConfirmed call right after sees the new value.
        prefs().edit().putBoolean(KEY_CONFIRMED, confirmed).apply();
    }

    /** A signed-in user who has not yet confirmed their info. */
    public boolean needsConfirmation() {
        return AccountManager.getInstance().isLoggedIn() && !isConfirmed();
    }

    public int getFollowerCount() {
        return prefs().getInt(KEY_FOLLOWERS, 0);
    }

    public int getFollowingCount() {
        return prefs().getInt(KEY_FOLLOWING, 0);
    }

    /** Stores the entries of a directory profile (display_name, avatar, confirmed_userinfo, followers, following). */
    public void save(Map<String, Object> profile) {
        // A null map changes nothing. A key missing from the map leaves its stored value as it
        // was, so partial profiles do not clear other fields.
        if (profile == null) return;
        SharedPreferences.Editor e = prefs().edit();
        if (profile.containsKey("display_name")) e.putString(KEY_DISPLAY_NAME, String.valueOf(ApiResponse.asString(profile.get("display_name"))));
        if (profile.containsKey("avatar")) e.putString(KEY_AVATAR, String.valueOf(ApiResponse.asString(profile.get("avatar"))));
        if (profile.containsKey("confirmed_userinfo")) {
            e.putBoolean(KEY_CONFIRMED, ApiResponse.toBoolean(profile.get("confirmed_userinfo"), false));
        }
        // Counts are parsed as long with 0 for unreadable values, then cast to int for storage.
        if (profile.containsKey("followers")) e.putInt(KEY_FOLLOWERS, (int) ApiResponse.toLong(profile.get("followers"), 0));
        if (profile.containsKey("following")) e.putInt(KEY_FOLLOWING, (int) ApiResponse.toLong(profile.get("following"), 0));
        // All present entries are committed together by this one apply.
        e.apply();
    }

    /** Reloads the profile of the signed-in account; does nothing without one. */
    public void refresh() {
        // Checks isActive rather than the isLoggedIn used by needsConfirmation; with no active
        // account, no request is made and stored values stay as they are.
        if (!AccountManager.getInstance().isActive()) return;
        // The request parameters come from ApiRequestBuilder's default build, and the response
        // arrives later through the handler, so refresh returns before anything is saved.
        new NetRequestTask(context).request(PROFILE_URL, ApiRequestBuilder.getInstance(context).build().toMap(),
                new NetResponseHandler() {
                    @Override
                    public void onResponse(Object result) {
                        ApiResponse response = (ApiResponse) result;
                        // A null or unsuccessful response leaves the stored profile untouched.
                        if (response != null && response.isSuccess()) {
                            Map<String, Object> data = response.getDataMap();
                            save(data);
                            // The same data map also goes to AccountManager, so it sees the
                            // profile fields this class just stored.
                            AccountManager.getInstance().save(data);
                        }
                    }
                });
    }
}
