package com.syledor.tapatalkpro.action;

import android.app.Activity;

import com.syledor.tapatalkpro.bean.TapatalkForum;

/**
 * User actions of the forum that the activity shows (its "tapatalkforum" extra). Here: one push
 * type of the user's account on that forum.
 */
public class LoadUserAction {

    private final Activity activity;

    public LoadUserAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sets push type ("pm", "thank", "tag", "sub", "newtopic", "blog", "all", "recommend") of the
     * user userId on the activity's forum to value (1/0). An empty type names no setting and is
     * not sent; neither is anything when the activity has no forum.
     */
    public void updatePushSetting(String userId, String type, int value) {
        TapatalkForum forum = activity == null || activity.getIntent() == null ? null
                : (TapatalkForum) activity.getIntent().getSerializableExtra("tapatalkforum");
        if (forum == null || forum.getId() == null || type == null || type.length() == 0) {
            return;
        }
        new ForumPushAction(activity).updatePush(forum.getId(), userId, type, String.valueOf(value));
    }
}
