/*
 * Each start ends in a single onFinish call on either path. With an active account, one request
 * carries the common parameters from ApiRequestBuilder. A successful answer's data map is saved
 * through AccountManager before the sync flag is set, and only then is the callback run.
 */
package com.syledor.tapatalkpro.action;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

/**
 * Syncs the stored app account with the directory: reloads its entries (name, e-mail, verified,
 * avatar, auto-SSO block) and marks the account as synced.
 */
public class SyncAccountsAction {

    static final String ACCOUNT_URL = "https://sso.app.example/v2/account";

    public interface Callback {
        void onFinish(boolean success);
    }

    private final Context context;

    public SyncAccountsAction(Context context) {
        this.context = context;
        // init runs here, before any start, so the getInstance() calls in start are reached only
        // after the manager has been set up with this context.
        AccountManager.init(context);
    }

    /** Without an active account the callback gets false at once (on the main thread). */
    public void start(final Callback callback) {
        if (!AccountManager.getInstance().isActive()) {
            // The callback is posted rather than called inline, so it runs on the main thread and
            // only after start has returned.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onFinish(false);
                }
            });
            return;
        }
        new NetRequestTask(context).request(ACCOUNT_URL, ApiRequestBuilder.getInstance(context).build().toMap(),
                new NetResponseHandler() {
                    @Override
                    public void onResponse(Object result) {
                        ApiResponse response = (ApiResponse) result;
                        boolean success = response != null && response.isSuccess();
                        // A failed or missing answer leaves the stored account and the sync flag
                        // untouched, while the callback still hears false.
                        if (success) {
                            AccountManager.getInstance().save(response.getDataMap());
                            AccountManager.getInstance().setSyncFinished(true);
                        }
                        if (callback != null) callback.onFinish(success);
                    }
                });
    }
}
