package com.syledor.tapatalkpro.forum.sso;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tools.net.forum.XmlRpcCodec;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Holds the forums' single-sign-on sessions. startSso signs in to a followed forum with the
 * forum account kept on its record, through the forum's "login" call on its plugin endpoint
 * (&lt;url&gt;/mobiquo/mobiquo.php): success leaves no state (NONE); without a stored account, or
 * with a refused one, the forum needs authentication; an account not activated yet needs
 * validation; a failed connection leaves the forum pending. Listeners (SsoStatusManager) hear
 * each change on the main thread, and onSsoComplete once no sign-on is running.
 */
public class SsoManager {
    private static final SsoManager INSTANCE = new SsoManager();

    static final String ENDPOINT_PATH = "/mobiquo/mobiquo.php";

    private final List<SsoStatusListener> listeners = new CopyOnWriteArrayList<SsoStatusListener>();
    private final Set<Integer> running = new LinkedHashSet<Integer>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;

    public static SsoManager getInstance() {
        return INSTANCE;
    }

    public void addListener(SsoStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        SsoStatusManager.getInstance().register(listener);
    }

    public void removeListener(SsoStatusListener listener) {
        listeners.remove(listener);
        SsoStatusManager.getInstance().unregister(listener);
    }

    /** Sign-on for a newly followed forum. */
    public void autoSso(Activity activity, TapatalkForum forum) {
        startSso(activity, forum);
    }

    public void startSso(Activity activity, final TapatalkForum forum) {
        if (forum == null || forum.getId() == null) return;
        synchronized (running) {
            if (!running.add(forum.getId())) return;
        }
        forum.setSsoStatus(new SsoStatus(SsoStatus.PENDING));
        if (forum.getUserName() == null || forum.getUserName().length() == 0
                || forum.getPassword() == null || forum.getPassword().length() == 0) {
            finish(forum, SsoStatus.ErrorStatus.FORUM_AUTHENTICATION_REQUIRED.value());
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                finish(forum, login(forum));
            }
        });
    }

    private int login(TapatalkForum forum) {
        try {
            if (client == null) client = new OkHttpClient();
            List<Object> params = Arrays.<Object>asList(forum.getUserName().getBytes("UTF-8"),
                    forum.getPassword().getBytes("UTF-8"));
            String url = forum.getUrl();
            while (url.endsWith("/")) url = url.substring(0, url.length() - 1);
            Request request = new Request.Builder().url(url + ENDPOINT_PATH)
                    .post(RequestBody.create(MediaType.parse("text/xml"), XmlRpcCodec.encodeCallBytes("login", params)))
                    .build();
            Response response = client.newCall(request).execute();
            try {
                Object result = XmlRpcCodec.decodeResponse(response.body().byteStream());
                if (result instanceof HashMap) {
                    HashMap<?, ?> map = (HashMap<?, ?>) result;
                    if (Boolean.TRUE.equals(map.get("result"))) return SsoStatus.NONE;
                    if ("1".equals(String.valueOf(map.get("status")))) {
                        return SsoStatus.ErrorStatus.FORUM_VALIDATING_REQUIRED.value();
                    }
                }
                return SsoStatus.ErrorStatus.FORUM_AUTHENTICATION_REQUIRED.value();
            } finally {
                response.close();
            }
        } catch (Exception e) {
            return SsoStatus.PENDING;
        }
    }

    private void finish(final TapatalkForum forum, final int status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                forum.setSsoStatus(new SsoStatus(status));
                boolean done;
                synchronized (running) {
                    running.remove(forum.getId());
                    done = running.isEmpty();
                }
                SsoStatusManager.getInstance().notifyChanged(forum, null);
                if (done) {
                    for (SsoStatusListener l : listeners) l.onSsoComplete();
                }
            }
        });
    }

    /** The forum is no longer followed: its sign-on state is dropped. */
    public void removeForum(TapatalkForum forum) {
        clearSession(forum);
    }

    /** Forgets the forum's sign-on state and tells the listening screens. */
    public void clearSession(TapatalkForum forum) {
        if (forum == null) {
            return;
        }
        synchronized (running) {
            running.remove(forum.getId());
        }
        forum.setSsoStatus(new SsoStatus(SsoStatus.NONE));
        SsoStatusManager.getInstance().notifyChanged(forum, null);
    }

    /** Sign-out: every sign-on state is forgotten and the screens are told. */
    public void clearAll() {
        synchronized (running) {
            running.clear();
        }
        SsoStatusManager.getInstance().notifyReset();
    }
}
