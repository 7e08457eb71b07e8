package com.syledor.tapatalkpro.ics.slidingMenu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.syledor.tapatalkpro.activity.directory.ics.TabFragment;
import com.syledor.tapatalkpro.activity.forum.tab.CustomizationTabManager;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.PushDataBean;
import com.syledor.tapatalkpro.ics.subscribe.SubscribedForumFragment;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tapatalkpro.util.StringUtil;

/** Tab titles, tabs outside the home screen's own list, and the push that opened the screen. */
public final class TabHelper {
    private TabHelper() {
    }

    /** The tab's label in upper case, as the tab bar shows it. */
    public static String getTabTitle(Context context, ForumStatus forumStatus, int tabId) {
        String name = CustomizationTabManager.getTabDisplayName(context, tabId);
        return name == null ? "" : name.toUpperCase();
    }

    /**
     * Tabs that the home screen does not build itself: 1019 (subscribed forums, also reachable
     * under this id from a config). Other ids give no tab.
     */
    public static TabFragment createTab(Activity activity, ForumStatus forumStatus, int tabId) {
        if (tabId == 1019 && forumStatus != null && forumStatus.isLogin()) {
            return SubscribedForumFragment.newInstance();
        }
        return null;
    }

    /**
     * A push for this forum: a private message or conversation push opens the messages once the
     * tabs are shown, a subscription push the subscribed forums tab. The push's last tab is stored.
     */
    public static void handlePush(SlidingMenuActivity activity, ForumStatus forumStatus, PushDataBean push,
                                  SharedPreferences preferences) {
        if (push == null || forumStatus == null || forumStatus.tapatalkForum == null) {
            return;
        }
        if (!StringUtil.isEmpty(push.getFid()) && !push.getFid().equals(forumStatus.getForumId())) {
            return;
        }
        String type = push.getType() == null ? "" : push.getType();
        if ("pm".equalsIgnoreCase(type) || "conv".equalsIgnoreCase(type)) {
            activity.fromNotificationMsg = true;
        } else if ("sub".equalsIgnoreCase(type) || "newtopic".equalsIgnoreCase(type)) {
            activity.defaultTabId = 1019;
        }
        if (preferences != null && activity.defaultTabId != 0) {
            preferences.edit().putInt(PreferenceUtil.getLastTabKey(forumStatus.tapatalkForum), activity.defaultTabId)
                    .apply();
        }
    }
}
