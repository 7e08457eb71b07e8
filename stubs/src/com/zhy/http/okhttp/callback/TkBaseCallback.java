// Stand-in for the modified okhttputils (com.zhy.http.okhttp), which no registry serves: a
// callback with a second parsing pass. HttpUtils implementations hand the result of
// parseNetworkResponse to asyncParseData, still on the worker thread, and deliver its result.
package com.zhy.http.okhttp.callback;

public abstract class TkBaseCallback<T> extends Callback<T> {

    /** Second parse of what parseNetworkResponse returned; by default the value is kept as is. */
    public Object asyncParseData(Object data) {
        return data;
    }
}
