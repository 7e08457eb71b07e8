package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.HashMap;

/**
 * Signs in to the app's directory account. login() renews the stored session with its token;
 * login(username, password, callback) signs in by name (the directory creates the account on the
 * first sign-in) and stores the account.
 */
public class ForumLoginAction {

    static final String LOGIN_URL = "https://sso.app.example/v2/login";

    public interface Callback {
        void onResult(boolean success, ApiResponse response);
    }

    private final Context context;

    public ForumLoginAction(Context context) {
        this.context = context;
        AccountManager.init(context);
    }

    /**
     * Renews the stored session. An answer that rejects the token drops it, so the account is no
     * longer active and the sign-in screen is offered; a failed connection keeps it.
     */
    public void login() {
        if (!AccountManager.getInstance().isActive()) return;
        new NetRequestTask(context).request(LOGIN_URL, ApiRequestBuilder.getInstance(context).build().toMap(),
                new NetResponseHandler() {
                    @Override
                    public void onResponse(Object result) {
                        ApiResponse response = (ApiResponse) result;
                        if (response == null) return;
                        if (response.isSuccess()) {
                            AccountManager.getInstance().save(response.getDataMap());
                        } else {
                            HashMap<String, Object> noToken = new HashMap<String, Object>();
                            noToken.put("token", "");
                            AccountManager.getInstance().save(noToken);
                        }
                    }
                });
    }

    /** Signs in by name and password; the callback runs on the main thread. */
    public void login(String username, String password, final Callback callback) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).body().toMap();
        params.put("username", username);
        params.put("password", password);
        new NetRequestTask(context).request(LOGIN_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                boolean success = response != null && response.isSuccess();
                if (success) {
                    AccountManager.getInstance().clear();
                    AccountManager.getInstance().save(response.getDataMap());
                }
                if (callback != null) callback.onResult(success, response);
            }
        });
    }
}
