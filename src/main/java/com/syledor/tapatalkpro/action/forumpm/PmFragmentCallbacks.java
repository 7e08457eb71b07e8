package com.syledor.tapatalkpro.action.forumpm;

import com.syledor.tapatalkpro.bean.PrivateMessage;

import java.util.ArrayList;

/**
 * Told each page of a message box that PmLoader loads (an empty page when the request failed).
 */
public interface PmFragmentCallbacks {
    void onMessagesLoaded(ArrayList<PrivateMessage> list, int totalCount, int unreadCount);
}
