package com.syledor.tools.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points the code's placeholder hosts at a server on this machine.
 * <p>
 * The code's URLs stay as written (https://sso.app.example/..., https://search.app.example/...,
 * https://api.service.example/...). When the system property {@value #PROPERTY} holds a base URL
 * such as {@code http://127.0.0.1:8765}, every request whose host ends in ".example" is sent to
 * that scheme, host and port instead, keeping its path and query. Without the property requests
 * go out unchanged. The property is read on every request, so a test may set it at any time.
 * The forum engine installs the same redirect under its own property (TapatalkEngine.FORUM_PROPERTY),
 * for forums whose listed URL is on a placeholder host.
 */
public class HostRedirect implements Interceptor {

    public static final String PROPERTY = "syledor.directory.url";

    private static OkHttpClient client;

    private final String property;

    public HostRedirect() {
        this(PROPERTY);
    }

    /** A redirect that reads its base URL from the given system property. */
    public HostRedirect(String property) {
        this.property = property;
    }

    /** The shared client of the directory requests, with this redirect installed. */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new HostRedirect())
                    .retryOnConnectionFailure(true)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** Maps a URL by the setting; URLs on other hosts, or with no setting, come back unchanged. */
    public static HttpUrl map(HttpUrl url) {
        return map(url, PROPERTY);
    }

    static HttpUrl map(HttpUrl url, String property) {
        String base = System.getProperty(property);
        if (base == null || base.length() == 0 || !url.host().endsWith(".example")) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(base);
        if (target == null) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl mapped = map(request.url(), property);
        if (mapped != request.url()) {
            request = request.newBuilder().url(mapped).build();
        }
        return chain.proceed(request);
    }
}
