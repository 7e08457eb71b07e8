/*
 * Sends subscribe_forum or unsubscribe_forum for one subforum through TapatalkEngine. Only when
 * the forum answers with result true does it update the Subforum's flag and the TapatalkForum's
 * subscribed list. Both public operations build the params and go through call, which picks the
 * session: the ForumStatus that ConversationManager holds for that forum, or a new one wrapping
 * the forum. Nothing is reported back to the caller, and a refused or failed request leaves both
 * objects as they were.
 */
package com.syledor.tapatalkpro.action.subscribe;

import android.content.Context;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;

import java.util.ArrayList;
import java.util.Map;

/**
 * Subscribes to or unsubscribes from a subforum on the forum ("subscribe_forum"(forum_id, mode) /
 * "unsubscribe_forum"(forum_id)) in the session of the forum's open ForumStatus, and keeps the
 * forum entry's subscribed list in step once the forum agreed.
 */
public class SubscribeAction {

    private final Context context;

    public SubscribeAction(Context context) {
        this.context = context;
    }

    /** Subscribes with notification (mode 1). */
    public void subscribe(TapatalkForum forum, Subforum subforum) {
        subscribe(forum, subforum, 1);
    }

    /** mode: the forum's subscription mode (1 = notify). */
    public void subscribe(TapatalkForum forum, Subforum subforum, int mode) {
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(subforum.getSubforumId());
        params.add(mode);
        call(forum, subforum, "subscribe_forum", params, true);
    }

    public void unsubscribe(TapatalkForum forum, Subforum subforum) {
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(subforum.getSubforumId());
        call(forum, subforum, "unsubscribe_forum", params, false);
    }

    private void call(final TapatalkForum forum, final Subforum subforum, String method, ArrayList<Object> params,
                      final boolean subscribe) {
        // With a null forum or subforum nothing is sent.
        if (forum == null || subforum == null) {
            return;
        }
        ForumStatus status = ConversationManager.getInstance().getForumStatus(forum.getId());
        // When no session is open, a fresh ForumStatus is made from the context and given the
        // forum, so the request can still be built.
        if (status == null) {
            status = new ForumStatus(context);
            status.tapatalkForum = forum;
        }
        new TapatalkEngine(new EngineResponseListener() {
            @Override
            public void onEngineResponse(EngineResponse response) {
                // Anything but a map whose result is Boolean true counts as refused, including a
                // failed request.
                if (response.isSuccess() && response.getResponse() instanceof Map
                        && Boolean.TRUE.equals(((Map<?, ?>) response.getResponse()).get("result"))) {
                    subforum.setSubscribe(subscribe);
                    ArrayList<Subforum> subscribed = forum.getSubscribeSubForums();
                    // The loop walks backwards so that removing an entry does not skip the next
                    // one. Every entry with the same subforum id is removed, which also clears
                    // duplicates.
                    for (int i = subscribed.size() - 1; i >= 0; i--) {
                        if (subforum.getSubforumId().equals(subscribed.get(i).getSubforumId())) {
                            subscribed.remove(i);
                        }
                    }
                    // Subscribing adds the subforum back once, at the end. For example, [A, B, A]
                    // followed by a subscribe to A gives [B, A].
                    if (subscribe) {
                        subscribed.add(subforum);
                    }
                }
            }
        }, status, context).call(method, params);
    }
}
