/*
 * Supplies one OkHttpClient for forum traffic whose TLS setup is chosen by API level. It runs
 * requests either queued or on the caller's thread and delivers results to a Callback. The queued
 * path parses on OkHttp's worker thread and posts onResponse or onError, each followed by onAfter,
 * to the main looper. syncExecute calls them directly on the calling thread. No status code is
 * filtered here: every HTTP response, including 4xx and 5xx, goes to the callback's
 * parseNetworkResponse, which decides what counts as failure.
 */
package com.syledor.tools.net.okhttp;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.commonsware.cwac.netsecurity.OkHttp3Integrator;
import com.commonsware.cwac.netsecurity.TrustManagerBuilder;
import com.syledor.tapatalkpro.config.DebugFlags;
import com.syledor.tapatalkpro.util.AppTrustManager;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.TlsSocketFactory;
import com.syledor.tools.CacheLogger;
import com.zhy.http.okhttp.HttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.TkBaseCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkForumHttpUtils implements HttpUtils {

    private OkHttpClient okHttpClient;
    private static OkForumHttpUtils instance;
    private Handler mainHandler;

    /**
     * Lazily creates the single instance behind a double-checked lock. The Context from the first
     * call fixes the TLS and logging setup for every later caller.
     */
    public static OkForumHttpUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (OkForumHttpUtils.class) {
                if (instance == null) {
                    instance = new OkForumHttpUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * Configures TLS first. From API 24 up, trust comes from the app manifest's network security
     * config through the netsecurity integrator. Below that, the app's own TlsSocketFactory and
     * AppTrustManager are installed. An exception in either branch is only printed, and building
     * continues.
     */
    private OkForumHttpUtils(Context context) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                OkHttp3Integrator.applyTo(new TrustManagerBuilder().withManifestConfig(context), okHttpClientBuilder);
            } else {
                okHttpClientBuilder.sslSocketFactory(new TlsSocketFactory(), new AppTrustManager());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On API 24, optionally add connection specs with a TLS 1.0 fallback
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            StringUtil.initialize();
            if (TextUtils.equals("75736", "72763")) {
                try {
                    ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).cipherSuites(
                            cipherSuites).build();
                    List<ConnectionSpec> specs = Util.immutableList(spec, new ConnectionSpec.Builder(spec).tlsVersions(TlsVersion.TLS_1_0).supportsTlsExtensions(true).build(),
                            ConnectionSpec.CLEARTEXT);

                    okHttpClientBuilder.connectionSpecs(specs);
                } catch (Exception ignored) {
                }
            }
        }

        // Retry on connection failure is set after the TLS steps and applies to every request made
        // through this client.
        okHttpClientBuilder.retryOnConnectionFailure(true);

        // When debug is enabled for this context, request and response headers and bodies are
        // written through CacheLogger under the forum tag. The log directory is initialised before
        // the interceptor is added.
        if (DebugFlags.isDebugEnabled(context)) {
            CacheLogger.initLogDirectory(context);
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    CacheLogger.debug("forum", message);
                }
            });
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClientBuilder.addInterceptor(logging);
        }

        okHttpClient = okHttpClientBuilder.build();
        // The main-looper handler is what deliverResponse and deliverError post to, so callbacks
        // from execute always land on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(final RequestCall requestCall, Callback callback) {
        // A null callback becomes the library default, so the parse and setStatusCode calls below
        // need no null checks.
        if (callback == null) callback = Callback.CALLBACK_DEFAULT;
        final Callback resultCallback = callback;
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                deliverError(call, e, resultCallback);
            }

            @Override
            public void onResponse(Call call, final okhttp3.Response response) {
                // The status code is recorded before parsing so that parseNetworkResponse can read
                // it. For example, a 500 is parsed exactly like a 200 unless the callback throws.
                // Parsing and the TkBaseCallback asyncParseData step run here on OkHttp's thread.
                // Any exception from them becomes an error delivery, with the status recorded
                // again first.
                try {
                    resultCallback.setStatusCode(response.code());
                    final Object o = resultCallback.parseNetworkResponse(response);
                    Object asyncParseResult = o;
                    if (resultCallback instanceof TkBaseCallback) {
                        asyncParseResult = ((TkBaseCallback) resultCallback).asyncParseData(o);
                    }
                    final Object result = asyncParseResult;
                    deliverResponse(result, resultCallback);
                } catch (Exception e) {
                    resultCallback.setStatusCode(response.code());
                    deliverError(call, e, resultCallback);
                }
            }
        });
    }


    @Override
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Posts onResponse followed by onAfter in a single runnable, so the two calls stay in order on
     * the main thread. A null callback is skipped.
     */
    public final void deliverResponse(final Object response, final Callback callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResponse(response);
                    callback.onAfter();
                }
            });
        }
    }


    /**
     * Error counterpart of deliverResponse, with the same order: onError, then onAfter, both on
     * the main thread.
     */
    public final void deliverError(final Call call, final Exception e, final Callback callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e);
                    callback.onAfter();
                }
            });
        }
    }

    /**
     * Blocking variant that runs the call and all callback methods on the caller's thread. The
     * outer catch receives the IOException from execute(). The inner one receives exceptions from
     * parsing or from the callback's own onResponse and onAfter. Both are routed to notifyError.
     */
    @Override
    public void syncExecute(final RequestCall requestCall, Callback callback) {
        final Callback resultCallback = callback == null ? Callback.CALLBACK_DEFAULT : callback;

        try {
            Response response = requestCall.getCall().execute();
            try {
                Object o = resultCallback.parseNetworkResponse(response);
                Object asyncParseResult = o;
                if (resultCallback instanceof TkBaseCallback) {
                    asyncParseResult = ((TkBaseCallback) resultCallback).asyncParseData(o);
                }
                if (resultCallback != null) {
                    resultCallback.onResponse(asyncParseResult);
                    resultCallback.onAfter();
                }
            } catch (Exception e) {
                notifyError(requestCall.getCall(), e, resultCallback);
            }
        } catch (Exception e) {
            notifyError(requestCall.getCall(), e, resultCallback);
        }
    }

    /**
     * Invokes onError then onAfter directly without posting, used by syncExecute only.
     */
    private static void notifyError(Call call, Exception e, Callback callback) {
        if (callback != null) {
            callback.onError(call, e);
            callback.onAfter();
        }
    }

    /**
     * Cipher suites for the restricted modern spec built in the constructor's API 24 block. Their
     * order here is the order passed to ConnectionSpec.Builder.
     */
    private static final CipherSuite[] cipherSuites = new CipherSuite[] {
            CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_3DES_EDE_CBC_SHA
    };
}
