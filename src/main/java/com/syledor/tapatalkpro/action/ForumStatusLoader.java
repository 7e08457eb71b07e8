/*
 * Calls "get_config" through the forum engine with the forum's status and context; when the answer
 * succeeds and is a HashMap, the status's config is replaced by a ForumConfig built from it and
 * the same status goes to the callback's doAction. Any other answer goes to onError with the
 * engine's error message, and a null callback only skips reporting.
 */
package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.ForumConfig;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;

import java.util.HashMap;

/** Reloads the config of an open forum ("get_config") into its ForumStatus. */
public class ForumStatusLoader {

    private final ForumStatus forumStatus;
    private final Context context;

    public ForumStatusLoader(ForumStatus forumStatus, Context context) {
        this.forumStatus = forumStatus;
        this.context = context;
    }

    public void execute(final ActionCallBack callback) {
        new TapatalkEngine(new EngineResponseListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onEngineResponse(EngineResponse response) {
                // A successful answer that is not a HashMap is reported as an error, so the
                // existing config stays untouched.
                if (response.isSuccess() && response.getResponse() instanceof HashMap) {
                    forumStatus.setForumConfig(new ForumConfig((HashMap<String, Object>) response.getResponse()));
                    if (callback != null) {
                        // The callback receives the same ForumStatus instance, already updated in
                        // place.
                        callback.doAction(forumStatus);
                    }
                } else if (callback != null) {
                    callback.onError(response.getErrorMessage());
                }
            }
        }, forumStatus, context).call("get_config", null);
    }
}
