/*
 * Plain holder of the child views of one conversation row, filled once by ConversationViewFactory
 * and stored as the row's tag so a recycled row needs no further findViewById lookups.
 */
package com.syledor.tapatalkpro.forum.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one conversation row (R.layout.conversation_item), kept as the row's tag.
 */
public class ConversationViewHolder {
    public View topActionView;
    public ImageView avatarView;
    public TextView userNameView;
    public ImageView moderatorIcon;
    public ImageView adminIcon;
    public TextView timeView;
    public TextView floorView;
    public ImageView pmButton;
    public TextView titleView;
    public LinearLayout contentLayout;
    public LinearLayout attachLayout;
    public View bottomActionView;
}
