package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * After a forum login, tells the directory the e-mail the forum account is registered with, so the
 * signed-in app account's e-mail counts as confirmed without a mail when it is the same one.
 */
public class EmailConfirmAction {

    static final String SILENT_CONFIRM_URL = "https://sso.app.example/v2/account/email/silent_confirm";

    private final Context context;

    public EmailConfirmAction(Context context) {
        this.context = context;
        AccountManager.init(context);
    }

    /** The listener gets false at once for an empty e-mail, else the directory's answer. */
    public void confirmSilentEmail(String email, final SilentEmailListener listener) {
        if (email == null || email.length() == 0) {
            if (listener != null) listener.onConfirmResult(false);
            return;
        }
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("email", email);
        new NetRequestTask(context).request(SILENT_CONFIRM_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                boolean confirmed = false;
                if (response != null && response.isSuccess()) {
                    Map<String, Object> data = response.getDataMap();
                    confirmed = data != null && ApiResponse.toBoolean(data.get("confirmed"), false);
                }
                if (listener != null) listener.onConfirmResult(confirmed);
            }
        });
    }
}
