package com.syledor.tapatalkpro.bean;

/**
 * The forum owners branding settings that the app applies (signature text and whether the
 * app signature may be used: 2 = not offered).
 */
public class RebrandingConfig implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String signatureString = "";
    private int tapatalkSignature;

    public String getSignatureString() {
        return signatureString;
    }

    public void setSignatureString(String signatureString) {
        this.signatureString = signatureString;
    }

    public int getTapatalkSignature() {
        return tapatalkSignature;
    }

    public void setTapatalkSignature(int tapatalkSignature) {
        this.tapatalkSignature = tapatalkSignature;
    }


    /** The app's tabs in order (null when the config names none). */
    private java.util.ArrayList<com.syledor.tapatalkpro.byo.RebrandingTab> tabList;
    /** The interstitial ad units shown when a forum opens. */
    private java.util.ArrayList<String> interstitials = new java.util.ArrayList<String>();

    public java.util.ArrayList<com.syledor.tapatalkpro.byo.RebrandingTab> getTabList() {
        return tabList;
    }

    public void setTabList(java.util.ArrayList<com.syledor.tapatalkpro.byo.RebrandingTab> tabList) {
        this.tabList = tabList;
    }

    public java.util.ArrayList<String> getInterstitials() {
        return interstitials;
    }

    public void setInterstitials(java.util.ArrayList<String> interstitials) {
        this.interstitials = interstitials;
    }

    /** The config of this rebranded app, once loaded. */
    private static RebrandingConfig appConfig;

    public static synchronized RebrandingConfig getAppConfig() {
        return appConfig;
    }

    public static synchronized void setAppConfig(RebrandingConfig config) {
        appConfig = config;
    }
}
