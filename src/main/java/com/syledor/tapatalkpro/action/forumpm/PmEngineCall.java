/*
 * Wraps a single TapatalkEngine request so that the engine's answer is handed to a
 * ForumRequestCallback. Each call makes a fresh instance, so one callback serves one request and
 * calls share no state.
 */
package com.syledor.tapatalkpro.action.forumpm;

import android.content.Context;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.ForumRequestCallback;
import com.syledor.tools.net.forum.TapatalkEngine;

import java.util.ArrayList;

/**
 * Sends one private-message call to the forum through TapatalkEngine and hands the answer to a
 * ForumRequestCallback (none: the answer is dropped).
 */
final class PmEngineCall implements EngineResponseListener {

    private final ForumRequestCallback callback;

    private PmEngineCall(ForumRequestCallback callback) {
        this.callback = callback;
    }

    static void call(Context context, ForumStatus forumStatus, String method, ArrayList<Object> params,
                     ForumRequestCallback callback) {
        // The new instance is the engine's listener, so the answer comes back through
        // onEngineResponse of this same object.
        new TapatalkEngine(new PmEngineCall(callback), forumStatus, context).call(method, params);
    }

    @Override
    public void onEngineResponse(EngineResponse response) {
        // A null callback is allowed; the response is then ignored.
        if (callback != null) {
            callback.onResponse(response);
        }
    }
}
