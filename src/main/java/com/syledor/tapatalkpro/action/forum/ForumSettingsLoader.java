/*
 * Looks up a forum's status in the ConversationManager and calls get_config on it through the
 * engine, with this object as the listener. On a map answer it replaces the status's ForumConfig
 * and passes the status to the callback's doAction. The status is held in a field between load and
 * onEngineResponse, so a second load before the answer arrives replaces it.
 */
package com.syledor.tapatalkpro.action.forum;

import android.app.Activity;

import com.syledor.tapatalkpro.action.ActionCallBack;
import com.syledor.tapatalkpro.bean.ForumConfig;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a forum's settings again (get_config) into its known status, so the screens showing it
 * can update their menus. Reports the status, or the error.
 */
public class ForumSettingsLoader implements EngineResponseListener {
    private final Activity activity;
    private final ActionCallBack callback;
    private ForumStatus forumStatus;

    public ForumSettingsLoader(Activity activity, ActionCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void load(String forumId) {
        forumStatus = ConversationManager.getInstance().getForumStatus(forumId);
        // A forum whose status has no tapatalkForum counts as unknown and is reported through
        // onError without any request.
        if (forumStatus == null || forumStatus.tapatalkForum == null) {
            if (callback != null) {
                callback.onError("Unknown forum " + forumId);
            }
            return;
        }
        new TapatalkEngine(this, forumStatus, activity).call("get_config", new ArrayList<Object>());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEngineResponse(EngineResponse response) {
        if (response.isSuccess() && response.getResponse() instanceof Map) {
            // The answer is copied into a new HashMap before it is wrapped. A failed or non-map
            // answer goes to onError with the engine's message instead.
            forumStatus.setForumConfig(new ForumConfig(new HashMap<String, Object>((Map<String, Object>) response.getResponse())));
            if (callback != null) {
                callback.doAction(forumStatus);
            }
        } else if (callback != null) {
            callback.onError(response.getErrorMessage());
        }
    }
}
