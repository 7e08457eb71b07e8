// Stand-in for the modified okhttputils (com.zhy.http.okhttp), which no registry serves: the
// result callback. parseNetworkResponse runs on the worker thread; the HttpUtils implementation
// decides where onResponse, onError and onAfter run.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Used when a caller passes no callback: the response is discarded and nothing is reported. */
    public static final Callback CALLBACK_DEFAULT = new Callback() {
        @Override
        public Object parseNetworkResponse(Response response) throws Exception {
            response.close();
            return null;
        }

        @Override
        public void onError(Call call, Exception e) {
        }

        @Override
        public void onResponse(Object response) {
        }
    };

    private int statusCode;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /** The HTTP status of the last response handed to this callback, 0 before any. */
    public int getStatusCode() {
        return statusCode;
    }

    /** Turns the raw response into the result; called on the worker thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    /** Runs after onResponse or onError. */
    public void onAfter() {
    }
}
