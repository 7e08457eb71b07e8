// Stand-in for the modified okhttputils (com.zhy.http.okhttp), which no registry serves: what the
// GET, form POST and PUT/DELETE builders share (url, tag, headers, params).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.HttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    public T addHeader(String key, String value) {
        if (headers == null) {
            headers = new LinkedHashMap<String, String>();
        }
        headers.put(key, value);
        return (T) this;
    }

    public T params(Map<String, String> params) {
        this.params = params;
        return (T) this;
    }

    public T addParams(String key, String value) {
        if (params == null) {
            params = new LinkedHashMap<String, String>();
        }
        params.put(key, value);
        return (T) this;
    }

    /** The request runs on a shared plain OkHttpClient. */
    public RequestCall build() {
        return new RequestCall(buildRequest(), null);
    }

    /** The request runs on the client of the given HttpUtils (its TLS set-up, retries, logging). */
    public RequestCall build(HttpUtils httpUtils) {
        OkHttpClient client = httpUtils == null ? null : httpUtils.getOkHttpClient();
        return new RequestCall(buildRequest(), client);
    }

    /** Method and body of the request; url, tag and headers are already set on the builder. */
    protected abstract Request.Builder prepare(Request.Builder builder);

    private Request buildRequest() {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        Request.Builder builder = new Request.Builder();
        if (tag != null) {
            builder.tag(tag);
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                headerBuilder.add(header.getKey(), header.getValue());
            }
        }
        builder.headers(headerBuilder.build());
        return prepare(builder).build();
    }

    /** The params as a url-encoded form body. */
    protected okhttp3.FormBody formBody() {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        return form.build();
    }
}
