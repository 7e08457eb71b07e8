/*
 * Listens for "quote_auto_follow" broadcasts and follows the quoted user through FollowHelper. It
 * acts only when the auto-follow-on-quote preference is on and neither host activity is in
 * anonymous mode. The user's follow state is read from the adapter's follow map. After a
 * successful follow, the cached bean is marked and the list is redrawn so the follow indicator
 * updates.
 */
package com.syledor.tapatalkpro.forum.thread;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

import com.syledor.tapatalkpro.action.follow.FollowCallback;
import com.syledor.tapatalkpro.action.follow.FollowHelper;
import com.syledor.tapatalkpro.bean.ProfilesCheckFollowBean;
import com.syledor.tapatalkpro.settings.ThemeSettings;

final class QuoteAutoFollowReceiver extends BroadcastReceiver {
    /**
     * The fragment registers and unregisters this receiver. Each broadcast reads the fragment's
     * activity, adapter and parent fragment afresh.
     */
    private final ThreadFragment fragment;

    QuoteAutoFollowReceiver(ThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final FragmentActivity leanContext;
        try {
            if (intent != null && intent.getAction() != null && "quote_auto_follow".equals(intent.getAction())) {
                final String uid = intent.getStringExtra("broadcast_userid");
                String userName = intent.getStringExtra("broadcast_username");
                leanContext = this.fragment.getActivity();
                if (leanContext != null) {
                    // The preference defaults to true, so auto-follow stays on until the user
                    // turns it off.
                    final boolean isAutoFollowON = PreferenceManager.getDefaultSharedPreferences(leanContext).getBoolean("social_setting_auto_follow_when_quoted_posts", true);
                    boolean isAnonymous = ThemeSettings.isAnonymous(this.fragment.getActivity());
                    if (isAutoFollowON && !isAnonymous && !ThemeSettings.isAnonymous(this.fragment.threadFragment.activity)) {
                        final ProfilesCheckFollowBean bean = (ProfilesCheckFollowBean) this.fragment.adapter.getFollowMap().get(uid);
                        // A user missing from the follow map, or already followed, is skipped and
                        // no request is sent.
                        if (bean != null && !bean.isIs_following()) {
                            FollowHelper.follow(leanContext, this.fragment.threadFragment.forumStatus, uid, bean.getDisplay_name(), bean.getTarget_au_id(), bean.isTid(), new FollowCallback() {
                                @Override
                                public final void onFollowSuccess() {
                                    bean.setIs_following(true);
                                    QuoteAutoFollowReceiver.this.fragment.adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is only logged, so a failed lookup does not propagate out of
            // onReceive.
            e.printStackTrace();
        }
    }
}
