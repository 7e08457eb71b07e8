package com.syledor.tapatalkpro.activity.forum.tab;

import android.app.Activity;
import android.content.Context;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.RebrandingConfig;
import com.syledor.tapatalkpro.byo.RebrandingTab;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

/**
 * The tabs a forum's home screen may show: the config's list (or the default one), kept to the
 * tabs the forum and the user's state allow.
 */
public class CustomizationTabManager {
    private final Activity activity;
    private final ForumStatus forumStatus;
    private final ArrayList<CustomizationTabBean> customTabList = new ArrayList<>();

    public CustomizationTabManager(Activity activity, ForumStatus forumStatus) {
        this.activity = activity;
        this.forumStatus = forumStatus;
    }

    /** The tabs used when the rebranding config lists none. */
    public static ArrayList<RebrandingTab> getDefaultTabList() {
        ArrayList<RebrandingTab> tabs = new ArrayList<>();
        tabs.add(new RebrandingTab("TIMELINE", "", "", 2002, false));
        tabs.add(new RebrandingTab("BROWSE", "", "", 7003, true));
        tabs.add(new RebrandingTab("UNREAD", "", "", 1013, false));
        tabs.add(new RebrandingTab("SUBSCRIBED", "", "", 1014, false));
        tabs.add(new RebrandingTab("PARTICIPATED", "", "", 1016, false));
        tabs.add(new RebrandingTab("BLOG", "", "", 1201, false));
        tabs.add(new RebrandingTab("CHAT", "", "", 1091, false));
        return tabs;
    }

    /** The label of a tab id, or "" for an id without one. */
    public static String getTabDisplayName(Context context, int tabId) {
        switch (tabId) {
            case 1013:
                return context.getString(R.string.home_page_unread);
            case 1014:
                return context.getString(R.string.subscribed_topics);
            case 1016:
                return context.getString(R.string.participated_topics);
            case 1019:
                return context.getString(R.string.subscribed_forums);
            case 1091:
                return context.getString(R.string.chat);
            case 1201:
                return context.getString(R.string.blog);
            case 2002:
                return context.getString(R.string.tag_home);
            case 7003:
                return context.getString(R.string.home_page_browse);
            case 9001:
                return context.getString(R.string.More);
            default:
                return "";
        }
    }

    /** Builds the list of tabs from the config (or the default list) that this forum may show. */
    public void init() {
        customTabList.clear();
        RebrandingConfig config = forumStatus == null ? null : forumStatus.getRebrandingConfig();
        ArrayList<RebrandingTab> tabs = config != null && !StringUtil.isEmptyList(config.getTabList())
                ? config.getTabList() : getDefaultTabList();
        for (RebrandingTab tab : tabs) {
            if (isTabAvailable(tab.getMenuId())) {
                String name = StringUtil.isEmpty(tab.getDisplayName())
                        ? getTabDisplayName(activity, tab.getMenuId()) : tab.getDisplayName();
                CustomizationTabBean bean = new CustomizationTabBean(tab.getMenuId(), name, true);
                bean.setTabType(tab.getName());
                customTabList.add(bean);
            }
        }
    }

    /**
     * Topic lists and subscribed forums need a login, the blog a forum with a blog (site type 2 or
     * 3), chat a forum with group chat that guests may use or a login.
     */
    public boolean isTabAvailable(int tabId) {
        if (forumStatus == null || forumStatus.tapatalkForum == null) {
            return false;
        }
        switch (tabId) {
            case 1013:
            case 1014:
            case 1016:
            case 1019:
                return forumStatus.isLogin();
            case 1201:
                return forumStatus.tapatalkForum.getSiteType() == 2 || forumStatus.tapatalkForum.getSiteType() == 3;
            case 1091:
                return forumStatus.tapatalkForum.isHasGroupChat()
                        && (forumStatus.isLogin() || !forumStatus.tapatalkForum.isMemberOlnyChat());
            case 2002:
                return forumStatus.tapatalkForum.getSiteType() != 3;
            default:
                return true;
        }
    }

    public ArrayList<CustomizationTabBean> getCustomTabList() {
        return customTabList;
    }
}
