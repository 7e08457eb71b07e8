package com.syledor.tapatalkpro.action;

import com.syledor.tapatalkpro.bean.TapatalkForum;

import java.util.ArrayList;

/** The forums found by a lookup (empty when none or when the request failed); main thread. */
public interface ForumListCallback {
    void onForumsLoaded(ArrayList<TapatalkForum> forums);
}
