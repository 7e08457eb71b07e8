package com.syledor.tools.net.forum;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.HostRedirect;
import com.syledor.tools.net.okhttp.OkForumHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Talks to one forum's plugin endpoint (&lt;forum url&gt;/mobiquo/mobiquo.&lt;ext&gt;) over XML-RPC.
 * Each call posts XmlRpcCodec.encodeCallBytes(method, params) as text/xml through
 * OkForumHttpUtils, keeps the Set-Cookie answers in ForumStatus.cookies and sends them back with
 * the next calls. The reply reaches the listener as an EngineResponse: on the main thread
 * (CallMethod.ASNC, the default) or inline on the calling thread (CallMethod.SNC, for code that
 * already runs in the background). A fault or an I/O error gives an unsuccessful response with
 * its message.
 * <p>
 * The forum URLs stay as written; when the system property {@value #FORUM_PROPERTY} holds a base
 * URL (http://127.0.0.1:port), forums on hosts ending in ".example" are sent there instead.
 */
public class TapatalkEngine {

    /** How a call is run: SNC synchronously on the calling thread, ASNC in the background. */
    public enum CallMethod {
        SNC, ASNC
    }

    public static final String FORUM_PROPERTY = "syledor.forum.url";

    private static final MediaType TEXT_XML = MediaType.parse("text/xml; charset=utf-8");

    private final EngineResponseListener listener;
    private final ForumStatus forumStatus;
    private final Context context;
    private final CallMethod callMethod;
    private int connectTimeout = 30;
    private int readTimeout = 30;

    public TapatalkEngine(EngineResponseListener listener, ForumStatus forumStatus, Context context) {
        this(listener, forumStatus, context, CallMethod.ASNC);
    }

    public TapatalkEngine(EngineResponseListener listener, ForumStatus forumStatus, Context context,
                          CallMethod callMethod) {
        this.listener = listener;
        this.forumStatus = forumStatus;
        this.context = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        this.callMethod = callMethod == null ? CallMethod.ASNC : callMethod;
    }

    public ForumStatus getForumStatus() {
        return forumStatus;
    }

    public CallMethod getCallMethod() {
        return callMethod;
    }

    /** Connect and read timeouts of the calls, in seconds. */
    public void setTimeout(int connectSeconds, int readSeconds) {
        this.connectTimeout = connectSeconds;
        this.readTimeout = readSeconds;
    }

    /** Calls the method; the reply goes to the engine's listener. */
    public void call(String method, List params) {
        call(method, params, listener);
    }

    /** Calls the method; the reply goes to the given listener. */
    public void call(final String method, List params, final EngineResponseListener target) {
        String endpoint = getEndpoint(forumStatus == null ? null : forumStatus.tapatalkForum);
        if (endpoint == null) {
            EngineResponse r = new EngineResponse(method, false, null, "The forum has no address");
            r.setNetworkError(true);
            deliverLater(r, target);
            return;
        }
        Request.Builder builder = new Request.Builder().url(endpoint)
                .post(RequestBody.create(TEXT_XML, XmlRpcCodec.encodeCallBytes(method, params)));
        String cookie = forumStatus.getCookie();
        if (cookie.length() > 0) {
            builder.header("Cookie", cookie);
        }
        RequestCall requestCall = new RequestCall(builder.build(), client());
        Callback<Object> callback = new Callback<Object>() {
            @Override
            public Object parseNetworkResponse(Response response) throws Exception {
                try {
                    keepCookies(response.headers("Set-Cookie"));
                    InputStream in = response.body().byteStream();
                    String type = response.header("Content-Type", "");
                    if (!response.isSuccessful() && !type.contains("xml")) {
                        throw new IOException("HTTP " + response.code());
                    }
                    return XmlRpcCodec.decodeResponse(in);
                } finally {
                    response.close();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                EngineResponse r = new EngineResponse(method, false, null, messageOf(e));
                if (e instanceof XmlRpcFault) {
                    r.setFaultCode(((XmlRpcFault) e).getFaultCode());
                } else {
                    r.setNetworkError(true);
                }
                deliverNow(r, target);
            }

            @Override
            public void onResponse(Object response) {
                deliverNow(new EngineResponse(method, true, response, null), target);
            }
        };
        OkForumHttpUtils http = OkForumHttpUtils.getInstance(context);
        if (callMethod == CallMethod.SNC) {
            http.syncExecute(requestCall, callback);
        } else {
            http.execute(requestCall, callback);
        }
    }

    /** The plugin endpoint of a forum, or null when it has no URL. */
    public static String getEndpoint(TapatalkForum forum) {
        if (forum == null || forum.getUrl() == null || forum.getUrl().trim().length() == 0) {
            return null;
        }
        String url = forum.getUrl().trim();
        if (!url.matches("^[a-zA-Z]+://.*")) {
            url = "http://" + url;
        }
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        String ext = forum.getExt();
        if (ext == null || ext.trim().length() == 0) {
            ext = "php";
        }
        return url + "/mobiquo/mobiquo." + ext.trim();
    }

    private OkHttpClient client() {
        OkHttpClient base = OkForumHttpUtils.getInstance(context).getOkHttpClient();
        return base.newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .addInterceptor(new HostRedirect(FORUM_PROPERTY))
                .build();
    }

    @SuppressWarnings("unchecked")
    private void keepCookies(List<String> setCookies) {
        if (setCookies == null || setCookies.isEmpty()) {
            return;
        }
        synchronized (forumStatus) {
            for (String header : setCookies) {
                String pair = header.split(";", 2)[0];
                int eq = pair.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                String name = pair.substring(0, eq).trim();
                String value = pair.substring(eq + 1).trim();
                if (value.length() == 0 || "deleted".equals(value)) {
                    forumStatus.cookies.remove(name);
                } else {
                    forumStatus.cookies.put(name, value);
                }
            }
        }
    }

    private static String messageOf(Exception e) {
        if (e instanceof XmlRpcFault) {
            return ((XmlRpcFault) e).getFaultString();
        }
        String message = e.getMessage();
        return message == null || message.length() == 0 ? e.getClass().getSimpleName() : message;
    }

    /** Inline for SNC, on the main thread for ASNC. */
    private void deliverLater(final EngineResponse response, final EngineResponseListener target) {
        if (callMethod == CallMethod.SNC) {
            deliverNow(response, target);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliverNow(response, target);
                }
            });
        }
    }

    private static void deliverNow(EngineResponse response, EngineResponseListener target) {
        if (target != null) {
            target.onEngineResponse(response);
        }
    }
}
