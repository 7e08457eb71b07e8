package com.syledor.tapatalkpro.action;

import android.app.Activity;
import android.content.Context;

import com.syledor.tapatalkpro.action.directory.DirectoryAction;
import com.syledor.tapatalkpro.bean.TapatalkForum;

/**
 * The directory side of a forum user: after a forum login the app account's profile and push
 * settings are loaded again (they now cover that forum user); a push switch of the forum user on
 * the forum that the activity shows (its "tapatalkforum" extra) is sent to the directory.
 */
public class LoadUserAction {

    private final Context context;
    private final Activity activity;

    public LoadUserAction(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    /** Reloads the profile and push settings of the app account that the forum user userId joined. */
    public void loadUser(String userId) {
        new DirectoryAction(context).start(null, false, true, false, true, false);
    }

    /**
     * Sets push type ("pm", "thank", "tag", "sub", "newtopic", "blog", "all", "recommend") of the
     * forum user userId on the activity's forum to value (1/0), through ForumPushAction. An empty
     * type names no setting and is not sent; neither is anything when no forum is shown.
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
