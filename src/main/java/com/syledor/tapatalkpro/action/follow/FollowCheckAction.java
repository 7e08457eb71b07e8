/*
 * Sends one follow check for a single forum user and turns the answer's data map into a
 * ProfilesCheckFollowBean for the listener. The listener gets connected false with a null bean
 * when the response is missing, failed or has no data map, and connected true with the filled bean
 * otherwise.
 */
package com.syledor.tapatalkpro.action.follow;

import android.content.Context;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.ProfilesCheckFollowBean;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the directory whether the signed-in account follows a user of a forum (fid, uid) and who
 * that user is in the app (au_id, display name, VIP state).
 */
public class FollowCheckAction {

    static final String CHECK_URL = "https://search.app.example/api/user/follow/check";

    private final Context context;

    public FollowCheckAction(Context context) {
        this.context = context;
    }

    public void check(ForumStatus forumStatus, String uid, int needTid, int needVip, final FollowCheckListener listener) {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("fid", forumStatus.getForumId());
        params.put("uid", uid == null ? "" : uid);
        params.put("need_tid", needTid);
        params.put("need_vip", needVip);
        new NetRequestTask(context).request(CHECK_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                // With no listener the answer is not parsed at all, so the request has no effect
                // in the app.
                if (listener == null) {
                    return;
                }
                if (response == null || !response.isSuccess() || response.getDataMap() == null) {
                    listener.onResult(false, null);
                    return;
                }
                Map<String, Object> data = response.getDataMap();
                ProfilesCheckFollowBean bean = new ProfilesCheckFollowBean();
                // Strings are stored as ApiResponse.asString returns them, without the
                // empty-string default that the explore parsers apply.
                bean.setUid(ApiResponse.asString(data.get("uid")));
                bean.setTarget_au_id(ApiResponse.asString(data.get("au_id")));
                bean.setDisplay_name(ApiResponse.asString(data.get("display_name")));
                bean.setVipStatus(ApiResponse.asString(data.get("vip")));
                // Each flag is read with false as the default and compared with Boolean.TRUE, so
                // only a true result sets it.
                bean.setTid(Boolean.TRUE.equals(ApiResponse.toBoolean(data.get("is_tid"), false)));
                bean.setIs_following(Boolean.TRUE.equals(ApiResponse.toBoolean(data.get("is_following"), false)));
                bean.setForumProfileEnable(Boolean.TRUE.equals(ApiResponse.toBoolean(data.get("forum_profile_enable"), false)));
                listener.onResult(true, bean);
            }
        });
    }
}
