/*
 * Asks the forum for its top-level forum list through TapatalkEngine and records whether any entry
 * carries a child array. detect stores the callback and starts the request. onEngineResponse,
 * called by the engine, sets the flag before it notifies the callback, so hasCategories() can be
 * read once doAction has run.
 */
package com.syledor.tapatalkpro.action.home;

import android.app.Activity;

import com.syledor.tapatalkpro.action.ActionCallBack;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds out whether a forum's home has categories: loads its top level (get_forum) and keeps
 * whether any top-level forum has subforums of its own.
 */
public class HomeCategoryDetector implements EngineResponseListener {
    private final Activity activity;
    private final ForumStatus forumStatus;
    private ActionCallBack callback;
    /**
     * Starts false and is only ever set to true by a response.
     */
    private boolean hasCategories;

    public HomeCategoryDetector(Activity activity, ForumStatus forumStatus) {
        this.activity = activity;
        this.forumStatus = forumStatus;
    }

    public void detect(String forumId, ActionCallBack callback) {
        // The callback is kept in a field, so a second detect before the first answer replaces it.
        this.callback = callback;
        List<Object> params = new ArrayList<>();
        params.add(false);
        params.add("-1");
        new TapatalkEngine(this, forumStatus, activity).call("get_forum", params);
    }

    public boolean hasCategories() {
        return hasCategories;
    }

    @Override
    public void onEngineResponse(EngineResponse response) {
        // A failed request, or an answer that is not an array, goes to onError. An empty array
        // still succeeds and leaves the flag unchanged.
        if (response.isSuccess() && response.getResponse() instanceof Object[]) {
            for (Object o : (Object[]) response.getResponse()) {
                // An entry counts when its child value is an array, even an empty one. For
                // example, [{child: []}, {}] sets the flag to true.
                if (o instanceof java.util.Map && ((java.util.Map) o).get("child") instanceof Object[]) {
                    hasCategories = true;
                }
            }
            if (callback != null) {
                // doAction receives the ForumStatus, not the flag; the caller reads
                // hasCategories() itself.
                callback.doAction(forumStatus);
            }
        } else if (callback != null) {
            callback.onError(response.getErrorMessage());
        }
    }
}
