/*
 * Creates the view of one message row and caches its child views in a ConversationViewHolder
 * stored as the view's tag. createView reuses convertView only when its tag is such a holder; null
 * or any other view gets a fresh inflation and lookup.
 */
package com.syledor.tapatalkpro.forum.conversation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

/**
 * Makes or recycles a conversation row. A recycled row gives up the content and attachment views
 * of the message it showed before, since those views belong to that message.
 */
public class ConversationViewFactory {

    public View createView(View convertView, Context context) {
        if (convertView != null && convertView.getTag() instanceof ConversationViewHolder) {
            ConversationViewHolder holder = (ConversationViewHolder) convertView.getTag();
            // Only these two containers are emptied; every other holder view keeps the text, image
            // and visibility of its last message until the caller sets it again.
            holder.contentLayout.removeAllViews();
            holder.attachLayout.removeAllViews();
            return convertView;
        }
        // Inflated without a parent, so the root's layout attributes are not resolved against the
        // list.
        View view = LayoutInflater.from(context).inflate(R.layout.conversation_item, null);
        ConversationViewHolder holder = new ConversationViewHolder();
        holder.topActionView = view.findViewById(R.id.conversation_top_action);
        holder.avatarView = (ImageView) view.findViewById(R.id.photo);
        holder.userNameView = (TextView) view.findViewById(R.id.post_author_name);
        holder.moderatorIcon = (ImageView) view.findViewById(R.id.moderator_logo);
        holder.adminIcon = (ImageView) view.findViewById(R.id.admin_logo);
        holder.timeView = (TextView) view.findViewById(R.id.post_reply_time);
        holder.floorView = (TextView) view.findViewById(R.id.conversation_floor);
        holder.pmButton = (ImageView) view.findViewById(R.id.message_icon);
        holder.titleView = (TextView) view.findViewById(R.id.title);
        holder.contentLayout = (LinearLayout) view.findViewById(R.id.post_content);
        holder.attachLayout = (LinearLayout) view.findViewById(R.id.conversation_attach);
        holder.bottomActionView = view.findViewById(R.id.conversation_bottom_action);
        view.setTag(holder);
        return view;
    }
}
