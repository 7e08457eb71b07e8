/*
 * Delivers a loaded user list from a background thread to a UserListCallback on this handler's
 * thread. It holds only weak references, so it does not keep a finished activity or the callback
 * alive. If either has been collected, the message is dropped.
 */
package com.syledor.tapatalkpro.util;

import android.os.Handler;
import android.os.Message;

import com.syledor.tapatalkpro.chat.ChatSearchUserActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SearchUserHandler extends Handler {
    private WeakReference<ChatSearchUserActivity> activityRef;
    private WeakReference<UserListCallback> listenerRef;

    public SearchUserHandler(ChatSearchUserActivity chatSearchUserActivity, UserListCallback listener) {
        activityRef = new WeakReference<ChatSearchUserActivity>(chatSearchUserActivity);
        listenerRef = new WeakReference<UserListCallback>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        if (activityRef != null && activityRef.get() != null
                && listenerRef != null && listenerRef.get() != null) {
            ChatSearchUserActivity activity = activityRef.get();
            if (activity!= null)   {
                // Unchecked cast: msg.obj must be a List or null.
                List usersList = (List) msg.obj;
                listenerRef.get().onUsersLoaded(usersList);
            }
        }
    }
}
