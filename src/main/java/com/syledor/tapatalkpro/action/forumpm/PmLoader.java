package com.syledor.tapatalkpro.action.forumpm;

import android.app.Activity;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.PrivateMessage;
import com.syledor.tapatalkpro.cache.DiskCache;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.ForumRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads one page of a message box (get_box) and reports it to the PmFragmentCallbacks; the first
 * page is also saved to the disk cache under the cache key. A newer request drops the answer of an
 * older one (a reload from 0, e.g. after a message is sent, replaces what was asked before).
 */
public class PmLoader {

    private final ForumStatus forumStatus;
    private final Activity activity;
    private PmFragmentCallbacks callbacks;
    private String cacheKey;
    private int requests;

    public PmLoader(ForumStatus forumStatus, Activity activity) {
        this.forumStatus = forumStatus;
        this.activity = activity;
    }

    public void setCallbacks(PmFragmentCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /** Requests count messages of box boxKey from offset on (newest first). */
    public void loadPage(String boxKey, final boolean inbox, final int offset, int count) {
        final String boxId = boxKey;
        final int request = ++requests;
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(boxKey == null ? "" : boxKey);
        params.add(offset);
        params.add(offset + count - 1);
        PmEngineCall.call(activity, forumStatus, "get_box", params, new ForumRequestCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(EngineResponse response) {
                if (request != requests) {
                    return;
                }
                ArrayList<PrivateMessage> list = new ArrayList<PrivateMessage>();
                int total = 0;
                int unread = 0;
                Object answer = response.isSuccess() ? response.getResponse() : null;
                if (answer instanceof HashMap && !Boolean.FALSE.equals(((HashMap<?, ?>) answer).get("result"))) {
                    HashMap<String, Object> map = (HashMap<String, Object>) answer;
                    total = PmActionHandler.number(map.get("total_message_count"));
                    unread = PmActionHandler.number(map.get("total_unread_count"));
                    if (map.get("list") instanceof Object[]) {
                        for (Object item : (Object[]) map.get("list")) {
                            if (item instanceof HashMap) {
                                HashMap<String, Object> row = (HashMap<String, Object>) item;
                                list.add(PrivateMessage.createPMBean(row, activity, boxId, inbox));
                            }
                        }
                    }
                    if (offset == 0) {
                        saveCache(list);
                    }
                }
                if (callbacks != null) {
                    callbacks.onMessagesLoaded(list, total, unread);
                }
            }
        });
    }

    /** Saves the list under the cache key (a copy, since the caller keeps changing its list). */
    public void saveCache(ArrayList<PrivateMessage> list) {
        if (cacheKey != null && activity != null) {
            DiskCache.getInstance(activity).put(cacheKey, new ArrayList<PrivateMessage>(list));
        }
    }
}
