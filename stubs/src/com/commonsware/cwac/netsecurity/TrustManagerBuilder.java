// Stand-in for cwac-netsecurity (com.commonsware.cwac.netsecurity), which no registry serves:
// builds the trust manager for OkHttp3Integrator. The manifest's network-security config is
// applied by the platform itself from API 24, so the trust manager here delegates to the
// platform's default one.
package com.commonsware.cwac.netsecurity;

import android.content.Context;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.KeyStoreException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustManagerBuilder {

    /**
     * Uses the network-security config named in the application's manifest, which the platform
     * already enforces through its default trust manager.
     */
    public TrustManagerBuilder withManifestConfig(Context context) {
        return this;
    }

    /** The platform's default X509 trust manager (system CAs). */
    public X509TrustManager build() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new KeyStoreException("no X509TrustManager among the platform's trust managers");
    }
}
