/*
 * Opens the login page in register mode for a SlidingMenuActivity. When the activity holds no
 * account info yet, it prefetches it into the activity first. The activity must have a forum set,
 * and the forum must allow native registration; checkNativeRegister shows an alert otherwise. The
 * load is asynchronous, and the page opens whether it succeeds or fails.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.content.Intent;

import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.ics.slidingMenu.login.prefetch.AccountInfoListener;
import com.syledor.tapatalkpro.ics.slidingMenu.login.prefetch.AccountInfoLoader;
import com.syledor.tapatalkpro.util.StringUtil;

public final class LoginLauncher {
    public static void launchLogin(final SlidingMenuActivity activity) {
        if (activity.forumStatus == null
                || !LoginHelper.checkNativeRegister(activity, activity.forumStatus)) {
            return;
        }

        if (activity.prefetchAccountInfo == null) {
            activity.showCancelableProgress();
            // This is a fixed address literal, not the signed-in account's email.
            String email = "abc@abc.com";
            new AccountInfoLoader(activity.forumStatus, activity)
                    .load(
                            email,
                            new AccountInfoListener() {
                                @Override
                                public void onLoaded(PrefetchAccountInfo accountInfo) {
                                    activity.dismissProgress();
                                    // Storing the info on the activity lets later launches skip
                                    // the load, and startLoginActivity reads it from there.
                                    activity.prefetchAccountInfo = accountInfo;
                                    startLoginActivity(activity);
                                }

                                @Override
                                public void onError(String error) {
                                    // On error prefetchAccountInfo stays null, so the page opens
                                    // without account info.
                                    activity.dismissProgress();
                                    startLoginActivity(activity);
                                }
                            });
        } else {
            startLoginActivity(activity);
        }
    }

    /**
     * Always sends should_register as true. activity.forumStatus must be non-null.
     */
    static void startLoginActivity(SlidingMenuActivity activity) {
        Intent intent = new Intent(activity, ForumLoginActivity.class);
        intent.putExtra("tapatalk_forum_id", activity.forumStatus.getId());
        intent.putExtra("account_info", activity.prefetchAccountInfo);
        intent.putExtra("should_register", true);
        activity.startActivity(intent);
        StringUtil.applyEnterAnimation(activity);
    }
}
