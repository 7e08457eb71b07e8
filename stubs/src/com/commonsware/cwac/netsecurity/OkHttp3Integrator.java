// Stand-in for cwac-netsecurity (com.commonsware.cwac.netsecurity), which no registry serves:
// puts the TrustManagerBuilder's trust manager on an OkHttp 3 client builder.
package com.commonsware.cwac.netsecurity;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttp3Integrator {

    public static OkHttpClient.Builder applyTo(TrustManagerBuilder tmb, OkHttpClient.Builder builder)
            throws GeneralSecurityException {
        X509TrustManager trustManager = tmb.build();
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{trustManager}, null);
        builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        return builder;
    }
}
