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

}
