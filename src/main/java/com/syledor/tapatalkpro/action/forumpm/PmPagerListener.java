package com.syledor.tapatalkpro.action.forumpm;

/**
 * Told the ids of the inbox and the sent box once PmTabLoader has them (both null when the boxes
 * could not be loaded).
 */
public interface PmPagerListener {
    void onBoxIdsLoaded(String inboxId, String sentBoxId);
}
