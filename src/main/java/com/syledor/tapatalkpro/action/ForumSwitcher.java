package com.syledor.tapatalkpro.action;

import android.app.Activity;

import com.syledor.tapatalkpro.action.explore.ExploreModelLoader;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Changes which forums the signed-in account follows on the directory. */
public class ForumSwitcher {

    static final String UNFOLLOW_URL = "https://search.app.example/api/user/forums/unfollow";

    private final Activity activity;

    public ForumSwitcher(Activity activity) {
        this.activity = activity;
    }

    /**
     * Removes the forum from the account's followed forums on the directory. The callback, when
     * given, gets the forums still followed there (empty when the request failed). The flag is
     * not used by the directory.
     */
    public void removeForum(TapatalkForum forum, boolean unused, final ForumListCallback callback) {
        if (forum == null || forum.getId() == null) return;
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(activity).build().toMap();
        params.put("fid", forum.getId());
        new NetRequestTask(activity).request(UNFOLLOW_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                if (callback == null) return;
                ApiResponse response = (ApiResponse) result;
                ArrayList<TapatalkForum> left = new ArrayList<TapatalkForum>();
                if (response != null && response.isSuccess()) {
                    for (Map<String, Object> m : ExploreModelLoader.maps(response.getDataMap().get("forums"))) {
                        left.add(ExploreModelLoader.parseForum(m));
                    }
                }
                callback.onForumsLoaded(left);
            }
        });
    }
}
