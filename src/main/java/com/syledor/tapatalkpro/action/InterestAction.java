package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.net.UrlUtil;

/**
 * Interest tags of the account on the directory. Here: the feed setting of a followed tag and
 * unfollowing a tag.
 */
public class InterestAction {

    static final String SETTING_URL = "https://search.app.example/api/interest/setting";
    static final String UNFOLLOW_URL = "https://search.app.example/api/interest/unfollow";

    private final Context context;

    public InterestAction(Context context) {
        this.context = context;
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
