package com.syledor.tapatalkpro.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.syledor.tapatalkpro.bean.AccountManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Builds the common parameters of a directory request: params() adds the account's (au_id,
 * username, token), body() adds the device's (device_id, device_type, app_version, locale),
 * build() adds both; toMap() gives them as a map to send.
 */
public class ApiRequestBuilder {

    private final Context context;
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    private ApiRequestBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AccountManager.init(context);
    }

    /** A new builder; each call starts empty. */
    public static ApiRequestBuilder getInstance(Context context) {
        return new ApiRequestBuilder(context);
    }

    /** Adds the signed-in account's parameters; none without an account. */
    public ApiRequestBuilder params() {
        AccountManager account = AccountManager.getInstance();
        if (account.hasAccount()) {
            values.put("au_id", account.getUserId());
            values.put("username", account.getUsername());
            values.put("token", account.getToken());
        }
        return this;
    }

    /** Adds the device's parameters. */
    public ApiRequestBuilder body() {
        values.put("device_id", deviceId());
        values.put("device_type", "android");
        values.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        values.put("app_version", appVersion());
        values.put("locale", Locale.getDefault().toString());
        return this;
    }

    /** Adds the account's and the device's parameters. */
    public ApiRequestBuilder build() {
        return params().body();
    }

    public ApiRequestBuilder put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public HashMap<String, Object> toMap() {
        return new HashMap<String, Object>(values);
    }

    private String deviceId() {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        if (id != null && id.length() > 0) {
            return id;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        id = prefs.getString("device_uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_uuid", id).apply();
        }
        return id;
    }

    private String appVersion() {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
