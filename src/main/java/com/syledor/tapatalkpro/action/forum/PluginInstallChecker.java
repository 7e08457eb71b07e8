package com.syledor.tapatalkpro.action.forum;

import android.app.Activity;
import android.widget.Toast;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * Checks that a forum's plugin answered with a usable config (a version and an API level of at
 * least 3); otherwise tells the user the site's plugin is not available.
 */
public class PluginInstallChecker {
    static final int MIN_API_LEVEL = 3;

    private final Activity activity;

    public PluginInstallChecker(Activity activity) {
        this.activity = activity;
    }

    /** True when the plugin is usable; silent callers get no message. */
    public static boolean check(Activity activity, ForumStatus forumStatus, boolean silent) {
        boolean ok = forumStatus != null
                && forumStatus.getForumConfig().getString("version") != null
                && forumStatus.getApiLevel() >= MIN_API_LEVEL;
        if (!ok && !silent && activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, R.string.site_plugin_unavailable, Toast.LENGTH_LONG).show();
        }
        return ok;
    }
}
