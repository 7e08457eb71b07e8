/*
 * Loads app-wide config from a remote endpoint and keeps the first successful result in a static
 * field. getFunctionConfigAsync hands a kept value straight to the holder. Otherwise it posts a
 * request built by ApiRequestBuilder; on a successful answer it parses the data with fromMap,
 * stores the result and passes it on. A failed answer gives the holder null and leaves nothing
 * stored, so the next call tries again.
 */
package com.syledor.tapatalkpro.bean;

import android.content.Context;

import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The app-wide switches of the build, loaded from the directory: the global forum it names.
 * The first successful load is kept for the process.
 */
public class FunctionConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    static final String CONFIG_URL = "https://search.app.example/api/app/config";

    /**
     * Shared process-wide and read or written only while holding the FunctionConfig class lock.
     */
    private static FunctionConfig loaded;

    private GlobalForum globalForum;

    public GlobalForum getGlobalForum() {
        return globalForum;
    }

    public void setGlobalForum(GlobalForum globalForum) {
        this.globalForum = globalForum;
    }

    /** The config from the directory's answer data. */
    public static FunctionConfig fromMap(Map<String, Object> data) {
        FunctionConfig config = new FunctionConfig();
        // Null data, a missing global_forum or a non-map value gives a config whose getGlobalForum
        // is null.
        Object global = data == null ? null : data.get("global_forum");
        if (global instanceof Map) {
            Map<?, ?> g = (Map<?, ?>) global;
            GlobalForum forum = new GlobalForum();
            forum.setId(ApiResponse.asString(g.get("id")));
            forum.setUrl(ApiResponse.asString(g.get("url")));
            forum.setExt(ApiResponse.asString(g.get("ext")));
            forum.setSfid(ApiResponse.asString(g.get("sfid")));
            config.setGlobalForum(forum);
        }
        return config;
    }

    /** The kept config, or it is loaded from the directory; the holder gets it (null on failure). */
    public static void getFunctionConfigAsync(Context context, final PersonHolder holder) {
        synchronized (FunctionConfig.class) {
            if (loaded != null) {
                if (holder != null) {
                    // Called on the caller's thread, unlike a fresh load, which answers from the
                    // response handler.
                    holder.onLoaded(loaded);
                }
                return;
            }
        }
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        new NetRequestTask(context).request(CONFIG_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                FunctionConfig config = null;
                // A null or unsuccessful response leaves config null and the stored value
                // untouched.
                if (response != null && response.isSuccess()) {
                    config = fromMap(response.getDataMap());
                    synchronized (FunctionConfig.class) {
                        loaded = config;
                    }
                }
                if (holder != null) {
                    holder.onLoaded(config);
                }
            }
        });
    }
}
