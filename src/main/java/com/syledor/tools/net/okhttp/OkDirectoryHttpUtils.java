/*
 * Wraps one shared OkHttpClient so that requests can run either queued or on the caller's thread,
 * with each result handed to a Callback. The queued path parses the response on OkHttp's worker
 * thread and posts only onResponse or onError, each followed by onAfter, to the main looper
 * through mainHandler. syncExecute calls the same callback methods directly on the calling thread.
 * Both paths treat status codes 400 through 599 as failures before any parsing.
 */
package com.syledor.tools.net.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syledor.tapatalkpro.config.DebugFlags;
import com.syledor.tools.CacheLogger;
import com.zhy.http.okhttp.HttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.TkBaseCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkDirectoryHttpUtils implements HttpUtils {

    private OkHttpClient okHttpClient;
    private static OkDirectoryHttpUtils instance;
    private Handler mainHandler;

    /**
     * Builds the single instance lazily behind a double-checked lock. Only the Context passed on
     * the first call decides the client's configuration, and contexts passed later are ignored.
     */
    public static OkDirectoryHttpUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (OkDirectoryHttpUtils.class) {
                if (instance == null) {
                    instance = new OkDirectoryHttpUtils(context);
                }
            }
        }
        return instance;
    }

    public static GetBuilder newGetBuilder() {
        return new GetBuilder();
    }

    public static PostFormBuilder newPostFormBuilder() {
        return new PostFormBuilder();
    }

    public static OtherRequestBuilder newPutBuilder() {
        return new OtherRequestBuilder("PUT");
    }

    public static OtherRequestBuilder newDeleteBuilder() {
        return new OtherRequestBuilder("DELETE");
    }

    /**
     * Connection-failure retries are always on. When debug is enabled for this context, a
     * BODY-level logging interceptor, which logs headers and full bodies, writes its output
     * through CacheLogger under the forum tag once the log directory exists.
     */
    private OkDirectoryHttpUtils(Context context) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.retryOnConnectionFailure(true);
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
        // Bound to the main looper, so posted deliveries run on the UI thread whichever OkHttp
        // thread finished the call.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(final RequestCall requestCall, Callback callback) {
        // A null callback is replaced by the library default, so the later setStatusCode and parse
        // calls need no null checks.
        if (callback == null) callback = Callback.CALLBACK_DEFAULT;
        final Callback resultCallback = callback;
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                deliverError(call, e, resultCallback);
            }

            @Override
            public void onResponse(Call call, final okhttp3.Response response) {
                resultCallback.setStatusCode(response.code());
                // For example, a 404 closes the body unread, which releases the connection, and
                // reports a RuntimeException, while a 204 or 302 falls through to parsing.
                if (response.code() >= 400 && response.code() <= 599) {
                    response.body().close();
                    deliverError(call, new RuntimeException("StatusCode Non-200"), resultCallback);
                } else {
                    try {
                        // Parsing, and the extra asyncParseData step for a TkBaseCallback, run
                        // here off the main thread. Any exception thrown during either step is
                        // delivered as an error instead.
                        final Object o = resultCallback.parseNetworkResponse(response);
                        Object asyncParseResult = o;
                        if (resultCallback instanceof TkBaseCallback) {
                            asyncParseResult = ((TkBaseCallback) resultCallback).asyncParseData(o);
                        }
                        final Object result = asyncParseResult;
                        deliverResponse(result, resultCallback);
                    } catch (Exception e) {
                        deliverError(call, e, resultCallback);
                    }
                }

            }
        });
    }


    @Override
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Posts onResponse and then onAfter as one runnable, so onAfter follows either outcome. A null
     * callback is dropped without notice.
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
     * Blocking variant that applies the same 400–599 rule as execute. An IOException thrown by
     * execute() lands in the outer catch and is reported through notifyError on the caller's
     * thread.
     */
    @Override
    public void syncExecute(final RequestCall requestCall, Callback callback) {
        final Callback resultCallback = callback == null ? Callback.CALLBACK_DEFAULT : callback;

        try {
            Response response = requestCall.getCall().execute();
            resultCallback.setStatusCode(response.code());
            if (response.code() >= 400 && response.code() <= 599) {
                response.body().close();
                notifyError(requestCall.getCall(), new RuntimeException("StatusCode Non-200"), resultCallback);
            } else {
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
            }
        } catch (Exception e) {
            notifyError(requestCall.getCall(), e, resultCallback);
        }
    }

    /**
     * Same-thread counterpart of deliverError, used only by syncExecute.
     */
    private static void notifyError(Call call, Exception e, Callback callback) {
        if (callback != null) {
            callback.onError(call, e);
            callback.onAfter();
        }
    }

}
