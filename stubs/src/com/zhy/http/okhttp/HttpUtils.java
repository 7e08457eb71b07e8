// Stand-in for the modified okhttputils (com.zhy.http.okhttp), which no registry serves: the
// transport contract that OkDirectoryHttpUtils and OkForumHttpUtils implement over OkHttp 3.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.OkHttpClient;

public interface HttpUtils {

    /** Runs the call asynchronously; results reach the callback as the implementation decides. */
    void execute(RequestCall requestCall, Callback callback);

    /** Runs the call on the calling thread and delivers the result there. */
    void syncExecute(RequestCall requestCall, Callback callback);

    OkHttpClient getOkHttpClient();
}
