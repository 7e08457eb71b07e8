/*
 * Sends prefetch_account for one e-mail and turns the forum's reply into a PrefetchAccountInfo,
 * then hands it, or an error text, to the listener given to load(). Each custom field is converted
 * and pre-filled in toField: choice fields through RegisterFieldPrefetcher, other fields from
 * their default. The listener field is state shared between load() and the engine's answer, so a
 * later load() replaces whoever receives that answer.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login.prefetch;

import android.app.Activity;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.ics.slidingMenu.login.CustomRegisterField;
import com.syledor.tapatalkpro.ics.slidingMenu.login.PrefetchAccountInfo;
import com.syledor.tapatalkpro.ics.slidingMenu.login.RegisterFieldPrefetcher;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Asks a forum (prefetch_account) whether an e-mail or app ID already has an account there and
 * which custom fields its register form needs. Choice fields get their prefetchValue filled by
 * RegisterFieldPrefetcher (gender, country, defaults). The listener is called on the UI thread.
 */
public class AccountInfoLoader implements EngineResponseListener {
    private final ForumStatus forumStatus;
    private final Activity activity;
    private AccountInfoListener listener;

    public AccountInfoLoader(ForumStatus forumStatus, Activity activity) {
        this.forumStatus = forumStatus;
        this.activity = activity;
    }

    public void load(String email, AccountInfoListener listener) {
        this.listener = listener;
        ArrayList<Object> params = new ArrayList<Object>();
        // A null e-mail is sent as an empty byte array; the bytes use the platform's default
        // charset.
        params.add((email == null ? "" : email).getBytes());
        new TapatalkEngine(this, forumStatus, activity).call("prefetch_account", params);
    }

    @Override
    public void onEngineResponse(EngineResponse response) {
        // With no listener, the reply is dropped.
        if (listener == null) {
            return;
        }
        if (!response.isSuccess() || !(response.getResponse() instanceof Map)) {
            listener.onError(response.getErrorMessage() == null ? "" : response.getErrorMessage());
            return;
        }
        ApiResponse result = new ApiResponse((Map) response.getResponse());
        // A reply without a "result" key counts as success, because the default here is true.
        if (!result.getBoolean("result", true)) {
            listener.onError(result.getString("result_text", ""));
            return;
        }
        PrefetchAccountInfo info = new PrefetchAccountInfo();
        info.hasUser = result.getBoolean("has_user");
        info.userId = result.getString("user_id");
        info.loginName = result.getString("login_name");
        Object fields = result.get("custom_register_fields");
        // Missing or non-array fields leave the list empty, and entries that are not maps are
        // skipped.
        if (fields instanceof Object[]) {
            for (Object item : (Object[]) fields) {
                if (item instanceof Map) {
                    info.customFields.add(toField((Map) item));
                }
            }
        }
        listener.onLoaded(info);
    }

    private CustomRegisterField toField(Map map) {
        CustomRegisterField field = new CustomRegisterField();
        field.key = ApiResponse.asString(map.get("key"));
        field.name = ApiResponse.asString(map.get("name"));
        field.description = ApiResponse.asString(map.get("description"));
        field.type = ApiResponse.asString(map.get("type"));
        field.options = ApiResponse.asString(map.get("options"));
        field.defaultValue = ApiResponse.asString(map.get("default"));
        if (field.isMultiChoice()) {
            RegisterFieldPrefetcher.prefetchByDefaultValues(activity, field);
        } else if (field.isChoice()) {
            // The default is applied first, so the gender or locale prefetch runs after it.
            RegisterFieldPrefetcher.prefetchByDefaultValue(activity, field);
            // Keys are matched case-insensitively. For example, "user_Gender" becomes
            // "user_gender" and takes the gender branch, while keys containing "country" or
            // "location" take the locale branch.
            String key = field.key == null ? "" : field.key.toLowerCase();
            if (key.contains("gender")) {
                RegisterFieldPrefetcher.prefetchByGender(activity, field);
            } else if (key.contains("country") || key.contains("location")) {
                RegisterFieldPrefetcher.prefetchByLocale(activity, field);
            }
        } else if (field.defaultValue != null) {
            field.prefetchValue = field.defaultValue;
        }
        return field;
    }
}
