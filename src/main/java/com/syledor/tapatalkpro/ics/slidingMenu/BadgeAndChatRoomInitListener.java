/*
 * Applies a forum's initiation answer to the sliding-menu screen. It shows the unread-notification
 * count as a badge over the notification menu icon and copies the invite flag onto the forum
 * status. It also stores the chat-room bean on the activity and, when that bean names a room,
 * saves the room locally and passes it with the user's chat status to EventHelper.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.braunster.chatsdk.dao.BThread;
import com.braunster.chatsdk.dao.core.DaoCore;
import com.syledor.tapatalkpro.bean.ForumInitiateData;
import com.syledor.tapatalkpro.util.EventHelper;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.UnreadBadgeDrawable;
import com.tapatalk.chalkbucketcomforums.R;

final class BadgeAndChatRoomInitListener implements com.syledor.tapatalkpro.action.initiate.ForumInitiateListener {
    final SlidingMenuActivity activity;

    BadgeAndChatRoomInitListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onForumInitiated(final ForumInitiateData forumInitiateData) {
        // Only a positive count changes the stored count and the badge; at zero the existing icon
        // stays as it is.
        if (forumInitiateData.getUnreadNotificationCount() > 0) {
            this.activity.unreadNotificationCount = forumInitiateData.getUnreadNotificationCount();
            SlidingMenuActivity.access$7100(this.activity, true);
            final UnreadBadgeDrawable unreadBadgeDrawable = new UnreadBadgeDrawable(this.activity);
            // The badge is a second layer over the notification icon, so the count is drawn on top
            // of it.
            final LayerDrawable icon = new LayerDrawable(new Drawable[]{this.activity.getResources().getDrawable(R.drawable.menu_notification_select_dark), unreadBadgeDrawable});
            String text;
            // The badge text is capped: 150 unread shows as "99+", while 42 shows as "42".
            if (this.activity.unreadNotificationCount > 99) {
                text = "99+";
            } else {
                text = "" + this.activity.unreadNotificationCount;
            }
            unreadBadgeDrawable.setText(text);
            if (this.activity.notificationMenuItem != null) {
                this.activity.notificationMenuItem.setIcon(icon);
            }
        }
        if (forumInitiateData != null) {
            this.activity.forumStatus.setTtInvite(forumInitiateData.isTtInvite());
        }
        this.activity.chatRoomListBean = forumInitiateData.getChatRoomListBean();
        if (!StringUtil.isEmpty(this.activity.chatRoomListBean.getRoomId())) {
            BThread entity = DaoCore.fetchEntityWithEntityID(BThread.class, this.activity.chatRoomListBean.getRoomId());
            // A room not yet stored locally is created and marked deleted, while a stored one
            // keeps its own deleted flag.
            if (entity == null) {
                entity = DaoCore.fetchOrCreateEntityWithEntityID(BThread.class, this.activity.chatRoomListBean.getRoomId());
                entity.setDeleted(true);
            }
            entity.setName(this.activity.chatRoomListBean.getRoomName());
            entity.setLogo(this.activity.chatRoomListBean.getRoomLogo());
            entity.setType(this.activity.chatRoomListBean.getRoomType());
            // Name, logo and type are copied from the room bean before DaoCore.updateEntity and the
            // chat event, so both see the new values.
            DaoCore.updateEntity(entity);
            EventHelper.updateChatBthread(entity, forumInitiateData.getChatUserStatus());
        }
    }
}
