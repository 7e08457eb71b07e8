package com.syledor.tapatalkpro.forum.sso;

import com.syledor.tapatalkpro.bean.TapatalkForum;

/** Holds the forums' single-sign-on sessions; clearing one resets that forum's state. */
public class SsoManager {
    private static final SsoManager INSTANCE = new SsoManager();

    public static SsoManager getInstance() {
        return INSTANCE;
    }

    /** Forgets the forum's sign-on state and tells the listening screens. */
    public void clearSession(TapatalkForum forum) {
        if (forum == null) {
            return;
        }
        forum.setSsoStatus(new SsoStatus(SsoStatus.NONE));
        SsoStatusManager.getInstance().notifyChanged(forum, null);
    }
}
