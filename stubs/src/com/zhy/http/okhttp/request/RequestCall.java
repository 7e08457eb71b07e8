// Stand-in for the modified okhttputils (com.zhy.http.okhttp), which no registry serves: one
// built request and the OkHttp call that runs it.
package com.zhy.http.okhttp.request;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RequestCall {

    private static OkHttpClient defaultClient;

    private final Request request;
    private final OkHttpClient client;
    private Call call;

    /** The call runs on the given client, or on a shared plain client when it is null. */
    public RequestCall(Request request, OkHttpClient client) {
        this.request = request;
        this.client = client;
    }

    /** The call is made once, on first use, and the same call is returned afterwards. */
    public synchronized Call getCall() {
        if (call == null) {
            call = (client != null ? client : defaultClient()).newCall(request);
        }
        return call;
    }

    private static synchronized OkHttpClient defaultClient() {
        if (defaultClient == null) {
            defaultClient = new OkHttpClient();
        }
        return defaultClient;
    }
}
