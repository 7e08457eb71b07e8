/*
 * Applies a follow-check result to the fragment. It stores the bean for later follow taps and sets
 * the follow, tapatalkIcon and vip icons from the bean's flags.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.view.View;

import com.syledor.tapatalkpro.action.follow.FollowCheckListener;
import com.syledor.tapatalkpro.bean.ProfilesCheckFollowBean;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

final class FollowCheckCallback implements FollowCheckListener {
    final PrivateMessageFragment fragment;

    FollowCheckCallback(PrivateMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(boolean connected, ProfilesCheckFollowBean followBean) {
        // A failed check or a null bean leaves everything as it was; showMessage hid followIcon
        // before starting the check, so that icon stays hidden.
        if (connected && followBean != null) {
            this.fragment.followBean = followBean;
            this.fragment.followIcon.setVisibility(View.VISIBLE);
            if (this.fragment.followBean.isTid())
                this.fragment.tapatalkIcon.setVisibility(View.VISIBLE);
            if (this.fragment.followBean.isIs_following())
                this.fragment.followIcon.setImageResource(R.drawable.profile_followed);
            else
                this.fragment.followIcon.setImageResource(R.drawable.profile_follow);
            // This pass also hides tapatalkIcon when isTid is false, so the icon ends up matching
            // the bean either way.
            if (this.fragment.followBean.isTid())
                this.fragment.tapatalkIcon.setVisibility(View.VISIBLE);
            else
                this.fragment.tapatalkIcon.setVisibility(View.GONE);
            // An empty vip status or "0" means no vip badge. Any other value shows vipIcon and
            // hides tapatalkIcon, so the two never show together.
            if (StringUtil.isEmpty(this.fragment.followBean.getVipStatus()) || this.fragment.followBean.getVipStatus().equals("0")) {
                this.fragment.vipIcon.setVisibility(View.GONE);
            } else {
                this.fragment.tapatalkIcon.setVisibility(View.GONE);
                this.fragment.vipIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
