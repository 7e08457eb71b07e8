/*
 * Opens the item behind a new-content notice, chosen by the action string. global_newconv opens
 * TkConversationActivity, global_newpm opens PMContentActivity, and any other action opens
 * ThreadActivity for the stored topic unless needApproval is set. The data comes from fields the
 * activity stored earlier: fid, conversation, conversationId, privateMessage, topicId,
 * selectedForum and topicTitle.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.forum.conversation.TkConversationActivity;
import com.syledor.tapatalkpro.forum.pm.PMContentActivity;
import com.syledor.tapatalkpro.forum.thread.ThreadActivity;
import com.syledor.tapatalkpro.util.StringUtil;

import java.util.HashMap;

final class NewContentSnackbarListener implements View.OnClickListener {
    final AccountEntryActivity activity;
    final String action;

    NewContentSnackbarListener(AccountEntryActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Clears the pending-conversation flag before launching the screen.
        if ("global_newconv".equals(this.action)) {
            this.activity.isConversation = false;
            HashMap<String, Object> map = new HashMap<>();
            // The forum is looked up by fid, and its getId() is read below, so the lookup must
            // find a forum.
            TapatalkForum forum = this.activity.forumManager.getForum(this.activity, this.activity.fid);
            map.put("forum", forum);
            map.put("conversation", this.activity.conversation);
            // The conversation id is sent as a string by concatenation, for example 42 becomes
            // "42".
            map.put("conv_id", "" + this.activity.conversationId);
            map.put("fid", this.activity.fid);
            map.put("need_get_config", true);
            Intent intent = new Intent();
            // The whole map travels as one serializable extra under the key hashmap.
            intent.putExtra("hashmap", map);
            intent.putExtra("viewConvos", true);
            intent.putExtra("tapatalk_forum_id", forum.getId());
            intent.setClass(this.activity.hostActivity, TkConversationActivity.class);
            this.activity.hostActivity.startActivity(intent);
        } else if ("global_newpm".equals(this.action)) {
            this.activity.isPm = false;
            Intent intent = new Intent();
            intent.setClass(this.activity.hostActivity, PMContentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("pm", this.activity.privateMessage);
            bundle.putSerializable("forum", this.activity.forumManager.getForum(this.activity.hostActivity, this.activity.fid));
            intent.putExtra("need_get_config", true);
            intent.putExtras(bundle);
            this.activity.hostActivity.startActivity(intent);
        } else if (!this.activity.needApproval) {
            Intent intent = new Intent();
            intent.putExtra("topic_id", this.activity.topicId);
            intent.putExtra("openMode", "1");
            intent.putExtra("forum", this.activity.selectedForum);
            intent.putExtra("topic_title", this.activity.topicTitle);
            intent.putExtra("need_get_config", true);
            // Unlike the two branches above, which start from hostActivity, this one starts from
            // the activity itself and then applies the transition animation.
            intent.setClass(this.activity, ThreadActivity.class);
            this.activity.startActivity(intent);
            StringUtil.setTransitionAnimation(this.activity);
        }
    }
}
