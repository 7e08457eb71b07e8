package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tools.net.NetRequestTask;

import java.util.Map;

/** Ends the app account's session: tells the directory (the answer is not waited for) and forgets the account. */
public class SignOutAction {

    public static void send(Context context, String url, Map<String, ?> params) {
        new NetRequestTask(context).request(url, params, null);
        AccountManager.getInstance().clear();
    }
}
