package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.UrlUtil;

import java.util.HashMap;

/**
 * Interest tags of the account on the directory: following a tag, the feed setting of a followed
 * tag and unfollowing a tag. Fire and forget: the callers keep the local InterestStore themselves.
 */
public class InterestAction {

    static final String FOLLOW_URL = "https://search.app.example/api/interest/follow";
    static final String SETTING_URL = "https://search.app.example/api/interest/setting";
    static final String UNFOLLOW_URL = "https://search.app.example/api/interest/unfollow";

    private final Context context;

    public InterestAction(Context context) {
        this.context = context;
    }

    public void follow(InterestTag tag) {
        if (tag == null || StringUtil.isEmpty(tag.getTag())) return;
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(context).build().toMap();
        params.put("tag", tag.getTag());
        new NetRequestTask(context).request(FOLLOW_URL, params, null);
    }

    /** Sets whether tag (already URL-encoded) shows in the feed (1/0); type 0 is the tag's feed. */
    public void updateInterestSetting(String encodedTag, int type, int showInFeed) {
        String url = UrlUtil.appendCommonParams(context, SETTING_URL)
                + "&tag=" + encodedTag + "&type=" + type + "&show_in_feed=" + showInFeed;
        ActionRequest.sendRequest(context, url, null);
    }

    /** Stops following tag. */
    public void unfollowInterest(String tag) {
        ActionRequest.sendRequest(context,
                UrlUtil.appendCommonParams(context, UNFOLLOW_URL) + "&tag=" + StringUtil.encode(tag), null);
    }
}
