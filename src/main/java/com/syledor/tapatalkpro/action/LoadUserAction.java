package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.action.directory.DirectoryAction;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.HashMap;

/**
 * The directory side of a forum user: after a forum login the app account's profile and push
 * settings are loaded again (they now cover that forum user); a push switch of the forum user is
 * sent to the directory.
 */
public class LoadUserAction {

    static final String PUSH_SETTING_URL = "https://search.app.example/api/push/setting";

    private final Context context;

    public LoadUserAction(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Reloads the profile and push settings of the app account that the forum user userId joined. */
    public void loadUser(String userId) {
        new DirectoryAction(context).start(null, false, true, false, true, false);
    }

    /** Sets the push switch type ("all", "pm", "sub", "newtopic", ...) of the forum user to value (1/0). */
    public void updatePushSetting(String userId, String type, int value) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("key", type == null || type.length() == 0 ? "other" : type);
        params.put("value", value);
        params.put("fuid", userId == null ? "" : userId);
        new NetRequestTask(context).request(PUSH_SETTING_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
            }
        });
    }
}
