package com.syledor.tapatalkpro.action.forumpm;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.cache.PmBoxId;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.ForumRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Finds the forum's message boxes (get_box_info): the inbox and the sent box ids, which it stores
 * in the PmBoxId cache and reports to the PmPagerListener.
 */
public class PmTabLoader {

    private final ForumStatus forumStatus;
    private final Activity activity;
    private PmPagerListener listener;

    public PmTabLoader(ForumStatus forumStatus, Activity activity) {
        this.forumStatus = forumStatus;
        this.activity = activity;
    }

    public void setPagerListener(PmPagerListener listener) {
        this.listener = listener;
    }

    public void loadTabs() {
        PmEngineCall.call(activity, forumStatus, "get_box_info", new ArrayList<Object>(), new ForumRequestCallback() {
            @Override
            public void onResponse(EngineResponse response) {
                String[] ids = parseBoxIds(response.isSuccess() ? response.getResponse() : null);
                if (ids[0] != null || ids[1] != null) {
                    FollowCache.getPmBoxIdDao().insertOrReplace(new PmBoxId(forumStatus.getId(), ids[0], ids[1]));
                }
                if (listener != null) {
                    deliverAfterLayout(ids[0], ids[1]);
                }
            }
        });
    }

    /**
     * A pager makes its pages when the screen is laid out, which may come after the forum's
     * answer: the ids are handed on once no layout of the screen is pending.
     */
    private void deliverAfterLayout(final String inboxId, final String sentBoxId) {
        final View screen = activity.getWindow().getDecorView();
        if (!screen.isLayoutRequested()) {
            listener.onBoxIdsLoaded(inboxId, sentBoxId);
            return;
        }
        screen.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                screen.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onBoxIdsLoaded(inboxId, sentBoxId);
            }
        });
    }

    /**
     * {inbox id, sent box id} from a get_box_info answer: the boxes typed INBOX and SENT; without
     * types, the first box is the inbox and the second the sent box.
     */
    static String[] parseBoxIds(Object answer) {
        String[] ids = new String[2];
        if (!(answer instanceof HashMap) || !(((HashMap<?, ?>) answer).get("list") instanceof Object[])) {
            return ids;
        }
        Object[] boxes = (Object[]) ((HashMap<?, ?>) answer).get("list");
        for (int i = 0; i < boxes.length; i++) {
            if (!(boxes[i] instanceof HashMap)) {
                continue;
            }
            HashMap<?, ?> box = (HashMap<?, ?>) boxes[i];
            String id = PmActionHandler.text(box.get("box_id"));
            String type = PmActionHandler.text(box.get("box_type"));
            if ("INBOX".equalsIgnoreCase(type) || (type == null && i == 0)) {
                ids[0] = id;
            } else if ("SENT".equalsIgnoreCase(type) || (type == null && i == 1)) {
                ids[1] = id;
            }
        }
        return ids;
    }
}
