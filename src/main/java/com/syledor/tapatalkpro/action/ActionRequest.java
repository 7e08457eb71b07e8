/*
 * Sends a GET request through the shared client from HostRedirect and hands the parsed answer to
 * an optional callback. Every outcome ends in deliver: a URL that cannot be parsed, a network
 * failure, or a read that throws. deliver posts to the main looper, so the callback runs on the
 * main thread and gets null for any failure.
 */
package com.syledor.tapatalkpro.action;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.HostRedirect;
import com.syledor.tools.net.NetRequestTask;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fire-and-forget GET of a ready-made directory URL (settings switches and the like, whose
 * parameters are already in the query). The optional callback gets the answer, or null on
 * failure, on the main thread.
 */
public class ActionRequest {

    public interface Callback {
        void onResult(ApiResponse response);
    }

    public static void sendRequest(Context context, String url, final Callback callback) {
        AccountManager.init(context);
        final Handler handler = new Handler(Looper.getMainLooper());
        // A null or malformed URL makes HttpUrl.parse return null; the callback then gets null and
        // no request is sent.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            deliver(handler, callback, null);
            return;
        }
        Request request = new Request.Builder().url(httpUrl).get().build();
        HostRedirect.client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ApiResponse parsed;
                try {
                    // Runs on the client's background thread; a read error is reported as null,
                    // like a network failure.
                    parsed = NetRequestTask.read(response);
                } catch (IOException e) {
                    parsed = null;
                }
                deliver(handler, callback, parsed);
            }
        });
    }

    private static void deliver(Handler handler, final Callback callback, final ApiResponse response) {
        // With no callback, the result is dropped.
        if (callback == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(response);
            }
        });
    }
}
