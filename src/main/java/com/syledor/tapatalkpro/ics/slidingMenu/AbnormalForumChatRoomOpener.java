/*
 * Handles a forum's initiation answer on the sliding-menu screen when the screen is used to reach
 * the forum's chat room. It hides the progress and copies the invite and link flags from the
 * answer onto the forum. Unless the activity is already finishing, it opens the configured chat
 * room in ChatRoomChatActivity, then finishes the activity whether or not a room opened.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.Intent;

import com.braunster.chatsdk.dao.BThread;
import com.braunster.chatsdk.dao.core.DaoCore;
import com.syledor.tapatalkpro.action.forum.ForumInitiateListener;
import com.syledor.tapatalkpro.bean.ForumInitiateData;
import com.syledor.tapatalkpro.chat.ChatRoomChatActivity;
import com.syledor.tapatalkpro.chat.ChatRoomListBean;
import com.syledor.tapatalkpro.util.EventHelper;
import com.syledor.tapatalkpro.util.StringUtil;

final class AbnormalForumChatRoomOpener
  implements ForumInitiateListener
{
  final SlidingMenuActivity activity;
  
  AbnormalForumChatRoomOpener(SlidingMenuActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onForumInitiated(ForumInitiateData data)
  {
    this.activity.dismissProgress();
    if (data != null)
    {
      this.activity.forumStatus.setTtInvite(data.isTtInvite());
      this.activity.forumStatus.tapatalkForum.setEnableRLink(data.isRLinkEnabled());
    }
    if (!this.activity.isFinishing())
    {
      ChatRoomListBean chatRoomListBean = data != null ? data.getChatRoomListBean() : null;
      // Open the forum's chat room when one is configured
      if (chatRoomListBean != null && !StringUtil.isEmpty(chatRoomListBean.getRoomId()))
      {
        // The room is fetched or created locally by its id. It gets the name, logo and type before
        // the chat event and the intent, so the chat screen sees current values.
        BThread thread = DaoCore.fetchOrCreateEntityWithEntityID(BThread.class, chatRoomListBean.getRoomId());
        thread.setName(chatRoomListBean.getRoomName());
        thread.setLogo(chatRoomListBean.getRoomLogo());
        thread.setType(chatRoomListBean.getRoomType());
        DaoCore.updateEntity(thread);
        EventHelper.updateChatBthread(thread, data.getChatUserStatus());
        Intent intent = new Intent(this.activity, ChatRoomChatActivity.class);
        intent.putExtra("bthread", thread);
        intent.putExtra("tapatalkforum", this.activity.forumStatus.tapatalkForum);
        intent.putExtra("from_abnormal_forum", true);
        this.activity.startActivity(intent);
      }
      // Finishing happens even when the answer is null or names no room, so the forum screen
      // itself is not left open on this path.
      this.activity.finish();
    }
  }
}
