/*
 * Opens a profile when the sender avatar is tapped. Inbox messages use the name and id fixed by
 * showMessage, other messages use the message's own sender fields, and when no name is available
 * an invalid-user toast is shown instead.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.view.View;
import android.widget.Toast;

import com.syledor.tapatalkpro.bean.UserInfo;
import com.syledor.tapatalkpro.util.ProfileLauncher;
import com.tapatalk.chalkbucketcomforums.R;

final class SenderAvatarClickListener implements View.OnClickListener {
    final PrivateMessageFragment fragment;
    final String msgFrom;
    final String msgFromId;

    SenderAvatarClickListener(PrivateMessageFragment fragment, String msgFrom, String msgFromId) {
        this.fragment = fragment;
        this.msgFrom = msgFrom;
        this.msgFromId = msgFromId;
    }

    public final void onClick(View v) {
        // showMessage passes "" rather than null for a missing name, so the length check is what
        // rejects it.
        if (this.fragment.privateMessage.isInbox() && this.msgFrom != null && this.msgFrom.length() > 0) {
            UserInfo info = new UserInfo();
            info.setUsername(this.msgFrom);
            info.setUserid(this.msgFromId);
            ProfileLauncher.startProfile(this.fragment.activity, info, this.fragment.forumStatus.tapatalkForum, false);
        } else if (!this.fragment.privateMessage.isInbox() && this.fragment.privateMessage.getMsgFrom() != null) {
            UserInfo info = new UserInfo();
            info.setUsername(this.fragment.privateMessage.getMsgFrom());
            info.setUserid(this.fragment.privateMessage.getMsgFromId());
            ProfileLauncher.startProfile(this.fragment.activity, info, this.fragment.forumStatus.tapatalkForum, false);
        } else {
            Toast.makeText(this.fragment.activity, this.fragment.activity.getString(R.string.forumnavigateactivity_invalid_user), Toast.LENGTH_LONG).show();
        }
    }
}
