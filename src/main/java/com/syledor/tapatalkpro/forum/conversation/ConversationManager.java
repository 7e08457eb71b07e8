package com.syledor.tapatalkpro.forum.conversation;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.util.StringUtil;

import java.util.HashMap;

/**
 * Process-wide registry of the loaded ForumStatus objects, keyed by forum id.
 */
public class ConversationManager {
    private static final ConversationManager INSTANCE = new ConversationManager();

    private final HashMap<Integer, ForumStatus> statuses = new HashMap<Integer, ForumStatus>();

    private ConversationManager() {
    }

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    public synchronized ForumStatus getForumStatus(int forumId) {
        return statuses.get(forumId);
    }

    public ForumStatus getForumStatus(Integer forumId) {
        return forumId == null ? null : getForumStatus(forumId.intValue());
    }

    public ForumStatus getForumStatus(String forumId) {
        try {
            return getForumStatus(Integer.parseInt(forumId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public synchronized void setForumStatus(ForumStatus status) {
        if (status != null && status.getId() != null) {
            statuses.put(status.getId(), status);
        }
    }

    /** Replaces the stored status of the same forum (after its config was fetched again). */
    public void updateForumStatus(ForumStatus status) {
        setForumStatus(status);
    }

    /** A successful login: the logged-in status replaces the stored one. */
    public void onForumLogin(ForumStatus status) {
        setForumStatus(status);
        StringUtil.onForumLoggedIn();
    }

    public synchronized void removeForumStatus(int forumId) {
        statuses.remove(forumId);
    }
}
