package com.syledor.tapatalkpro.activity.forum.tab;

/**
 * One tab of the forum screen: id, name, type ("SUB-FORUM" for a subforum tab) and whether it is
 * shown by the local settings.
 */
public class CustomizationTabBean implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private int tabId;
    private String tabName;
    private String tabType;
    private boolean showByLocal;

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public boolean isShowByLocal() {
        return showByLocal;
    }

    public void setShowByLocal(boolean showByLocal) {
        this.showByLocal = showByLocal;
    }

    public CustomizationTabBean(int tabId, String tabName, boolean showByLocal) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.showByLocal = showByLocal;
    }

}
