package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.content.Context;

import com.syledor.tapatalkpro.activity.forum.ForumPageActivity;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

final class ForumJoinFragment$CustomFieldsListener implements AccountInfoCallback {
    final ForumJoinFragment owner;

    ForumJoinFragment$CustomFieldsListener(ForumJoinFragment owner) {
        this.owner = owner;
    }

    /**
     * This hides the progress shown before the fetch. Info that arrives is cached, so later
     * register taps skip the fetch. Null info with an empty message shows the network-error text.
     */
    @Override
    public final void onAccountInfoReady(PrefetchAccountInfo info, String error) {
        ((ForumPageActivity) owner.activity).hideProgress();
        if (info != null) {
            owner.accountInfo = info;
            owner.showCustomFields(info.customFields);
        } else {
            String errorMessage = null;
            if (StringUtil.isEmpty(error)) {
                errorMessage = owner.activity.getString(R.string.network_error);
            } else {
                errorMessage = error;
            }
            StringUtil.showToast((Context) owner.activity, errorMessage);
        }
    }
}
