/*
 * Saves one boolean account setting on the directory by sending the key, and the value as 1 or 0,
 * with the common request parameters. The callback, when given, hears whether the directory
 * answered with success.
 */
package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.UserProfile;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.HashMap;

/** Stores one user setting of the app account on the directory (e.g. "confirmed_userinfo"). */
public class ConfirmUserInfoAction {

    static final String SETTING_URL = "https://sso.app.example/v2/user/setting";

    public interface Callback {
        void onFinish(boolean success);
    }

    private final Context context;

    public ConfirmUserInfoAction(Context context) {
        this.context = context;
        AccountManager.init(context);
    }

    public void updateSetting(final String key, final boolean value, final Callback callback) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("key", key);
        // The value is sent as 1 for true and 0 for false.
        params.put("value", value ? 1 : 0);
        new NetRequestTask(context).request(SETTING_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                boolean success = response != null && response.isSuccess();
                // Only the confirmed_userinfo key is copied to the local profile, and only after
                // success, so the profile never shows a change the directory did not accept.
                if (success && "confirmed_userinfo".equals(key)) {
                    UserProfile.getInstance(context).setConfirmed(value);
                }
                if (callback != null) callback.onFinish(success);
            }
        });
    }
}
