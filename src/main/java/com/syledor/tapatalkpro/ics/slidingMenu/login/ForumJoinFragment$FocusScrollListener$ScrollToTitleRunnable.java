package com.syledor.tapatalkpro.ics.slidingMenu.login;

final class ForumJoinFragment$FocusScrollListener$ScrollToTitleRunnable implements Runnable {
    final ForumJoinFragment$FocusScrollListener owner;

    ForumJoinFragment$FocusScrollListener$ScrollToTitleRunnable(ForumJoinFragment$FocusScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Scrolls so the header's top edge sits at the top of the scroll view.
        owner.owner.scrollView.smoothScrollTo(0, owner.owner.headerText.getTop());
    }
}
