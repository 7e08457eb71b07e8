// Stand-in for the modified okhttputils (com.zhy.http.okhttp), which no registry serves: a POST
// request whose params form a url-encoded body.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    protected Request.Builder prepare(Request.Builder builder) {
        return builder.url(url).post(formBody());
    }
}
