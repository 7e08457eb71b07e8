package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.view.View;

import com.syledor.tapatalkpro.util.PreferenceUtil;

final class ForumJoinFragment$TipCloseListener implements View.OnClickListener {
    final ForumJoinFragment owner;

    ForumJoinFragment$TipCloseListener(ForumJoinFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // This stores the flag setupViews checks, so the tip stays hidden on later visits. 8 is
        // View.GONE.
        PreferenceUtil.getAppPreferences(owner.activity).edit().putBoolean("show_tip_for_forumjoin", true).apply();
        owner.tipView.setVisibility(8);
    }
}
