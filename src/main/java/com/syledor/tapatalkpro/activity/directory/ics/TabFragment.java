package com.syledor.tapatalkpro.activity.directory.ics;

import com.syledor.tapatalkpro.ui.base.BaseFragment;

/** A page of a tabbed screen: it has a title and a tab id, can reload and be released. */
public class TabFragment extends BaseFragment {
    private String title = "";
    private int tabId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    /** Reloads the page's content. */
    public void refresh() {
    }

    /** Drops what the page holds before the tab list is rebuilt. */
    public void release() {
    }
}
