package com.syledor.tapatalkpro.bean;

/**
 * How a forum came into the follow list: followed by the user, or added by the automatic
 * sign-in (SSO) that still has to finish.
 */
public enum ForumFollowStatus {
    NORMAL,
    AUTO_SSO;

    /** Whether following this forum should run the automatic sign-in. */
    public boolean shouldAutoSso(boolean autoSsoEnabled) {
        return autoSsoEnabled && this == AUTO_SSO;
    }
}
