package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.TapatalkForum;

/** Loads the config of a blog site (site type 3): the site's plugin config, as for a forum. */
public class BlogConfigFetcher {
    private final Context context;
    private final TapatalkForum forum;

    public BlogConfigFetcher(Context context, TapatalkForum forum) {
        this.context = context;
        this.forum = forum;
    }

    public void fetch(ActionCallBack callback) {
        new ForumConfigFetcher(context, forum).fetch(false, callback);
    }
}
