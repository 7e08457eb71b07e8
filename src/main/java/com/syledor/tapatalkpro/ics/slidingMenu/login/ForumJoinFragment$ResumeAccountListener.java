package com.syledor.tapatalkpro.ics.slidingMenu.login;

final class ForumJoinFragment$ResumeAccountListener implements AccountInfoCallback {
    final ForumJoinFragment owner;

    ForumJoinFragment$ResumeAccountListener(ForumJoinFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAccountInfoReady(PrefetchAccountInfo info, String errorMsg) {
        // isTidLogin becomes true even when info is null, so later resumes do not fetch again.
        // setupViews then refreshes the screen.
        owner.isTidLogin = true;
        owner.accountInfo = info;
        owner.hasUser = (owner.accountInfo != null && owner.accountInfo.hasUser);
        owner.setupViews();
    }
}
