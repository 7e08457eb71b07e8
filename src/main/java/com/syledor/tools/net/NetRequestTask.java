/*
 * Posts a map as a form to a URL on HostRedirect's shared client and returns the parsed JSON
 * answer on the main thread, through one of two callback styles. execute calls onPreExecute at
 * once and later onCancelled or onPostExecute; request passes only non-cancelled results to a
 * NetResponseHandler. Both go through enqueue, which builds the request, runs it asynchronously,
 * turns each failure into a null response and posts the outcome through the main-looper handler.
 * buildPost and read are static and also usable on their own.
 */
package com.syledor.tools.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.net.ApiResponse;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends one directory request: a POST of the given map as a form to the URL, over the shared
 * client of {@link HostRedirect}. The JSON answer is parsed into an ApiResponse and handed to the
 * callback on the main thread; a failed request (no connection, HTTP error) hands over null.
 */
public class NetRequestTask {

    public interface NetRequestTaskCallback {
        void onPreExecute();

        void onCancelled();

        void onPostExecute(ApiResponse response);
    }

    /**
     * Bound to the main looper, so every result runs on the UI thread whichever OkHttp thread
     * finished the call.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NetRequestTask(Context context) {
        AccountManager.init(context);
    }

    public void execute(String url, Map<String, ?> params, final NetRequestTaskCallback callback) {
        if (callback != null) {
            // Runs on the caller's thread before the request is even built.
            callback.onPreExecute();
        }
        enqueue(url, params, new Result() {
            @Override
            public void done(ApiResponse response, boolean cancelled) {
                if (callback == null) return;
                // A cancelled call reaches only onCancelled; otherwise onPostExecute gets the
                // response, which is null for any failure.
                if (cancelled) callback.onCancelled();
                else callback.onPostExecute(response);
            }
        });
    }

    public void request(String url, Map<String, ?> params, final NetResponseHandler handler) {
        enqueue(url, params, new Result() {
            @Override
            public void done(ApiResponse response, boolean cancelled) {
                // Cancelled calls are dropped without any callback in this style.
                if (handler != null && !cancelled) handler.onResponse(response);
            }
        });
    }

    private interface Result {
        void done(ApiResponse response, boolean cancelled);
    }

    /** The POST request of a map: every value is sent as its string form. */
    public static Request buildPost(String url, Map<String, ?> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // Entries with a null key or value are left out rather than sent as "null".
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, which enqueue catches.
        return new Request.Builder().url(HttpUrl.get(url)).post(form.build()).build();
    }

    /** Reads an answer: null for an HTTP error, else the parsed JSON body. */
    public static ApiResponse read(Response response) throws IOException {
        try {
            if (!response.isSuccessful()) {
                return null;
            }
            ResponseBody body = response.body();
            ApiResponse result = ApiResponse.parse(body == null ? "" : body.string());
            result.setStatusCode(response.code());
            return result;
        } finally {
            // Runs on every path, the early null return included, so the connection is always
            // released.
            response.close();
        }
    }

    private void enqueue(String url, Map<String, ?> params, final Result result) {
        Request request;
        try {
            request = buildPost(url, params);
        } catch (IllegalArgumentException e) {
            // A malformed URL still reaches the callback on the main thread, as a null,
            // non-cancelled result.
            post(result, null, false);
            return;
        }
        HostRedirect.client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // isCanceled tells a cancelled call from a network failure; both carry a null
                // response.
                post(result, null, call.isCanceled());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ApiResponse parsed;
                try {
                    parsed = read(response);
                } catch (IOException e) {
                    // A failed body read is reported like an HTTP error: null and not cancelled.
                    parsed = null;
                }
                post(result, parsed, false);
            }
        });
    }

    private void post(final Result result, final ApiResponse response, final boolean cancelled) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                result.done(response, cancelled);
            }
        });
    }
}
