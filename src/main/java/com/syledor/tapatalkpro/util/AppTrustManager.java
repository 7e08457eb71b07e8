/*
 * An X509TrustManager that wraps the first X509TrustManager made by the platform's default
 * TrustManagerFactory with the system key store. It forwards the client check, the server check
 * and the accepted-issuer list to that manager unchanged. The lookup happens once, in the
 * constructor, and each check throws whatever the wrapped manager throws.
 */
package com.syledor.tapatalkpro.util;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The app's trust manager for forum sites below API 24: every check is delegated to the
 * platform's default X509 trust manager (system CAs).
 */
public class AppTrustManager implements X509TrustManager {

    private final X509TrustManager platform;

    public AppTrustManager() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                found = (X509TrustManager) trustManager;
                break;
            }
        }
        // Construction fails here rather than leaving platform null, so the three delegating
        // methods always have a manager to call.
        if (found == null) {
            throw new IllegalStateException("no X509TrustManager among the platform's trust managers");
        }
        platform = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }
}
