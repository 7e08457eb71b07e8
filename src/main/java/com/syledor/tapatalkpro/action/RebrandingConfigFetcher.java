package com.syledor.tapatalkpro.action;

import android.os.Handler;
import android.os.Looper;

import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.RebrandingConfig;
import com.syledor.tapatalkpro.cache.ForumCache;

/**
 * Loads this rebranded app's config for a forum status: the config saved with the forum's cached
 * status when there is one, otherwise the build's own (no custom tab list, so the default tabs,
 * and no interstitials). The config becomes the app's (ForumStatus falls back to it), and the
 * status with the config is handed back on the main thread.
 */
public class RebrandingConfigFetcher {
    private final ForumStatus forumStatus;

    public RebrandingConfigFetcher(ForumStatus forumStatus) {
        this.forumStatus = forumStatus;
    }

    public void fetch(final ActionCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (forumStatus == null) {
                    callback.onError("No forum");
                    return;
                }
                RebrandingConfig config = null;
                if (forumStatus.tapatalkForum != null && TapatalkApp.getAppContext() != null) {
                    try {
                        ForumStatus cached = ForumCache.getForumStatus(TapatalkApp.getAppContext(),
                                forumStatus.tapatalkForum.getUrl());
                        config = cached == null ? null : cached.getRebrandingConfig();
                    } catch (Exception ignored) {
                    }
                }
                config = config != null ? config : new RebrandingConfig();
                RebrandingConfig.setAppConfig(config);
                forumStatus.setRebrandingConfig(config);
                callback.doAction(forumStatus);
            }
        });
    }
}
