package com.syledor.tapatalkpro.activity.forum;

import android.app.Activity;

import com.syledor.tapatalkpro.bean.ForumStatus;

/**
 * A forum screen (an activity, or a fragment standing for one): it holds the forum's
 * ForumStatus and shows a progress indicator while a forum request runs.
 * hideProgress and dismissProgress are one job under two names, as are showLoading/showProgress
 * and getHostActivity/getActivity: a screen implements either name and the other reaches it.
 */
public interface ForumPageActivity {

    ForumStatus getForumStatus();

    void showProgress();

    default void hideProgress() {
        dismissProgress();
    }

    default void dismissProgress() {
    }

    default void showLoading() {
        showProgress();
    }

    default void hideLoading() {
        hideProgress();
    }

    default Activity getHostActivity() {
        return getActivity();
    }

    default Activity getActivity() {
        return this instanceof Activity ? (Activity) this : null;
    }
}
