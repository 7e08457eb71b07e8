/*
 * Toggles following the message's sender when followIcon is tapped. It flips the follow flag on
 * the fragment's followBean, sends the follow or unfollow request, broadcasts the change and then
 * sets the icon from the new flag. Before a follow check has stored a bean, taps do nothing.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.view.View;

import com.syledor.tapatalkpro.action.follow.FollowBroadcast;
import com.syledor.tapatalkpro.action.follow.FollowUserDialog;
import com.syledor.tapatalkpro.action.follow.FollowUserRequest;
import com.syledor.tapatalkpro.action.follow.UnfollowBroadcast;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.social.ProfileFollowTask;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

final class FollowClickListener implements View.OnClickListener {
    final PrivateMessageFragment fragment;
    final String msgFrom;

    FollowClickListener(PrivateMessageFragment fragment, String msgFrom) {
        this.fragment = fragment;
        this.msgFrom = msgFrom;
    }

    public final void onClick(View v) {
        if (this.fragment.followBean != null) {
            if (this.fragment.followBean.isIs_following()) {
                // The local flag changes at once. The request below is given a null listener, so
                // nothing here waits on its reply.
                this.fragment.followBean.setIs_following(false);
                FollowUserDialog fd = new FollowUserDialog(this.fragment.activity);
                fd.unfollow(this.fragment.forumStatus.getForumId(), this.fragment.privateMessage.getMsgFromId(), this.fragment.followBean.getTarget_au_id(), null);
                // With isTid set, the broadcast uses the bean's target id and display name.
                // Otherwise it uses the forum-side sender id and name from the message, and the
                // string ids pass through parseId first.
                if (this.fragment.followBean.isTid()) {
                    UnfollowBroadcast.send(this.fragment.activity, StringUtil.parseId(this.fragment.followBean.getTarget_au_id()),
                            this.fragment.followBean.getDisplay_name());
                } else {
                    UnfollowBroadcast.send(this.fragment.activity, this.fragment.forumStatus,
                            StringUtil.parseId(this.fragment.privateMessage.getMsgFromId()), this.fragment.privateMessage.getMsgFrom());
                }
            } else {
                FollowUserRequest fu = new FollowUserRequest(this.fragment.activity);
                fu.follow(this.fragment.forumStatus.getForumId(), this.fragment.privateMessage.getMsgFromId(), this.fragment.followBean.getTarget_au_id(), this.fragment
                                .followBean.getDisplay_name(), 0, AccountManager.getInstance().getUserId(), false,
                        null);
                this.fragment.followBean.setIs_following(true);
                // The profile follow task starts only when the bean both allows forum profiles and
                // has isTid set.
                if (this.fragment.followBean.isForumProfileEnable() && this.fragment.followBean.isTid()) {
                    new ProfileFollowTask(this.fragment.activity, this.msgFrom, this.fragment.followBean.getTarget_au_id(),
                            this.fragment.followBean.getDisplay_name()).start();
                }
                // Only non-tid follows are broadcast here, while the unfollow branch above
                // broadcasts in both cases.
                if (!this.fragment.followBean.isTid()) {
                    FollowBroadcast.send(this.fragment.activity, this.fragment.forumStatus, this.fragment.privateMessage.getMsgFromId(),
                            this.fragment.privateMessage.getMsgFrom());
                }
            }
            // Reads the flag after the branch above flipped it, so the icon shows the new state,
            // e.g. following becomes profile_follow.
            if (this.fragment.followBean.isIs_following()) {
                this.fragment.followIcon.setImageResource(R.drawable.profile_followed);
            } else {
                this.fragment.followIcon.setImageResource(R.drawable.profile_follow);
            }
        }
    }
}
