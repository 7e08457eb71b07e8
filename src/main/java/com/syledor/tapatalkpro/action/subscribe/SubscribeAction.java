package com.syledor.tapatalkpro.action.subscribe;

import android.content.Context;

import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tools.net.NetRequestTask;

import java.util.HashMap;

/**
 * Subscribes the signed-in account to a subforum of a forum, or unsubscribes it. The forum's
 * subscribed list changes at once (and the followed copy is stored again), then the directory is
 * told.
 */
public class SubscribeAction {

    static final String SUBSCRIBE_URL = "https://search.app.example/api/user/subforum/subscribe";
    static final String UNSUBSCRIBE_URL = "https://search.app.example/api/user/subforum/unsubscribe";

    private final Context context;

    public SubscribeAction(Context context) {
        this.context = context;
    }

    public void subscribe(TapatalkForum forum, Subforum subforum) {
        if (forum == null || subforum == null) return;
        if (!forum.isSubscribed(subforum)) {
            subforum.setSubscribe(true);
            forum.getSubscribeSubForums().add(subforum);
        }
        store(forum);
        send(SUBSCRIBE_URL, forum, subforum);
    }

    public void unsubscribe(TapatalkForum forum, Subforum subforum) {
        if (forum == null || subforum == null) return;
        for (int i = forum.getSubscribeSubForums().size() - 1; i >= 0; i--) {
            Subforum s = forum.getSubscribeSubForums().get(i);
            if (s.getSubforumId() != null && s.getSubforumId().equals(subforum.getSubforumId())) {
                forum.getSubscribeSubForums().remove(i);
            }
        }
        subforum.setSubscribe(false);
        store(forum);
        send(UNSUBSCRIBE_URL, forum, subforum);
    }

    private void store(TapatalkForum forum) {
        if (new FollowManager().getFollowedForum(context, forum.getId()) != null) {
            FollowManager.addFollowedForum(forum);
        }
    }

    private void send(String url, TapatalkForum forum, Subforum subforum) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("fid", forum.getId());
        params.put("sfid", subforum.getSubforumId());
        new NetRequestTask(context).request(url, params, null);
    }
}
