/*
 * Click handler for the author name in a private message. It opens a profile screen for the person
 * the name stands for, reading the fragment's message and forum state at the moment of the click.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.view.View;

import com.syledor.tapatalkpro.bean.UserInfo;
import com.syledor.tapatalkpro.util.ProfileLauncher;

final class AuthorNameClickListener implements View.OnClickListener {
    final PrivateMessageFragment fragment;
    final String msgFrom;

    AuthorNameClickListener(PrivateMessageFragment fragment, String msgFrom) {
        this.fragment = fragment;
        this.msgFrom = msgFrom;
    }

    public final void onClick(View v) {
        // Inbox messages show the sender, so the profile is built from the sender's name, id and
        // icon. Otherwise the message is one the current user sent, so their own display name,
        // user id and avatar are used.
        if (this.fragment.privateMessage.isInbox()) {
            final UserInfo userInfo = new UserInfo();
            userInfo.initUserInfo(this.msgFrom, this.fragment.privateMessage.getMsgFromId(), this.fragment.privateMessage.getIconUrl());
            ProfileLauncher.startProfile(this.fragment.activity, userInfo, this.fragment.forumStatus.tapatalkForum, false);
        } else {
            final UserInfo userInfo = new UserInfo();
            userInfo.initUserInfo(this.fragment.forumStatus.tapatalkForum.getDisplayNameOrUsername(), this.fragment.forumStatus.getUserId(),
                    this.fragment.forumStatus.getAvatarUrl());
            ProfileLauncher.startProfile(this.fragment.activity, userInfo, this.fragment.forumStatus.tapatalkForum, false);
        }
    }
}
