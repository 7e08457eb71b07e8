/*
 * Asks the directory for the follow state of several forum users in one request and turns each
 * object of the answer's users list into a ProfilesCheckFollowBean. On success the callback gets
 * the list, possibly empty; it gets null when the response is missing or failed. The request goes
 * to the same check endpoint as FollowCheckAction, but with a uids key and different field names
 * in the answer.
 */
package com.syledor.tapatalkpro.action.follow;

import android.content.Context;

import com.syledor.tapatalkpro.action.explore.ExploreModelLoader;
import com.syledor.tapatalkpro.bean.ProfilesCheckFollowBean;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Asks the directory whether the signed-in account follows forum users ("forumId-userId" pairs). */
public class FollowStatusRequest {

    static final String CHECK_URL = "https://search.app.example/api/user/follow/check";

    private final Context context;

    public FollowStatusRequest(Context context) {
        this.context = context;
    }

    /** ids: comma-separated "forumId-userId" pairs. The flag is not used by the directory. */
    public void checkFollow(String ids, boolean unused, final ProfilesCheckFollowCallback callback) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        // The pairs string is sent as given; nothing here splits or checks it.
        params.put("uids", ids);
        new NetRequestTask(context).request(CHECK_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                List<ProfilesCheckFollowBean> list = null;
                if (response != null && response.isSuccess()) {
                    list = new ArrayList<ProfilesCheckFollowBean>();
                    // maps skips entries that are not JSON objects, and a missing users entry
                    // gives an empty list rather than null.
                    for (Map<String, Object> m : ExploreModelLoader.maps(response.getDataMap().get("users"))) {
                        ProfilesCheckFollowBean bean = new ProfilesCheckFollowBean();
                        bean.setUid(ApiResponse.asString(m.get("uid")));
                        bean.setTarget_au_id(ApiResponse.asString(m.get("target_au_id")));
                        bean.setDisplay_name(ApiResponse.asString(m.get("display_name")));
                        bean.setVipStatus(ApiResponse.asString(m.get("vip_status")));
                        // Here the flags are set straight from toBoolean, while FollowCheckAction
                        // compares them with Boolean.TRUE first.
                        bean.setTid(ApiResponse.toBoolean(m.get("tid"), false));
                        bean.setIs_following(ApiResponse.toBoolean(m.get("is_following"), false));
                        bean.setForumProfileEnable(ApiResponse.toBoolean(m.get("forum_profile_enable"), false));
                        list.add(bean);
                    }
                }
                if (callback != null) callback.onResult(list);
            }
        });
    }
}
