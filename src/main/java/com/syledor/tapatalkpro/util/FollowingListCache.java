/*
 * Saves a user's following list for one forum in the disk cache and reads it back on a background
 * thread. The read result travels as a Message through SearchUserHandler, which hands it to a
 * UserListCallback on the handler's thread.
 */
package com.syledor.tapatalkpro.util;

import android.content.Context;
import android.os.Message;

import com.syledor.tapatalkpro.bean.UserBean;
import com.syledor.tapatalkpro.cache.DiskCache;
import com.syledor.tapatalkpro.chat.ChatSearchUserActivity;

import java.util.ArrayList;
import java.util.List;

public final class FollowingListCache {

    DiskCache cache;

    public FollowingListCache(Context context) {
        this.cache = DiskCache.getInstance(context);
    }

    public static String buildFollowingCacheKey(String userId, String forumId) {
        // No separator is added: userId "5" and forumId "9" give "following_list_cache_key59".
        return "following_list_cache_key" + userId + forumId;
    }

    public void loadFollowingList(final ChatSearchUserActivity chatSearchUserActivity, UserListCallback callback,
                                                 final String userId, final String forumId) {
        // The handler binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        final SearchUserHandler handler = new SearchUserHandler(chatSearchUserActivity, callback);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Whatever the cache returns is passed on as it is, without checks.
                    List temp = (List) cache.get(buildFollowingCacheKey(userId, forumId));
                    Message msg = new Message();
                    msg.obj = temp;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    // On failure no message is sent, so the callback never runs.
                    e.printStackTrace();
                }

            }
        }).start();


    }

    public void saveFollowingList(final ArrayList<UserBean> list, final String userId, final String forumId) {
        try {
                // Runs on the caller's thread; failures are only printed.
                cache.put(buildFollowingCacheKey(userId, forumId), list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
