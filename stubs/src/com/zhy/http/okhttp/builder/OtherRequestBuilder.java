// Stand-in for the modified okhttputils (com.zhy.http.okhttp), which no registry serves: a request
// with any other method (PUT, DELETE, ...). Params form a url-encoded body; a DELETE without
// params is sent without a body.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {

    private final String method;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    @Override
    protected Request.Builder prepare(Request.Builder builder) {
        builder.url(url);
        if ("DELETE".equals(method) && (params == null || params.isEmpty())) {
            return builder.delete();
        }
        return builder.method(method, formBody());
    }
}
